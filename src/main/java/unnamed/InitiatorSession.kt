/*
 * Opens an outbound session to a recalled destination: it builds a link and blocks the calling
 * thread until the link is established, optionally identifies on it, registers seven message types
 * on the link's channel, then sends a version message and blocks until a reply releases a second
 * latch. The session state moves from INITIAL to LINKED to VERSIONED. The channel is returned only
 * after both bounded waits succeed, and either timeout tears the link down before throwing.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import kotlinx.coroutines.delay
import network.reticulum.channel.Channel
import network.reticulum.channel.ChannelException
import network.reticulum.common.DestinationDirection
import network.reticulum.common.DestinationType
import network.reticulum.destination.Destination
import network.reticulum.identity.Identity
import network.reticulum.link.Link
import unnamed.SessionExitState as SessionState

class InitiatorSession(
    val destinationHash: ByteArray,
    val localIdentity: Identity?,
) {
    val terminalType: String = "xterm-256color"
    val log: Logger = Logger.getLogger("rnsh.InitiatorSession")
    var link: Link? = null
    /**
     * Volatile because the link and channel callbacks may read it from other threads while start
     * writes it.
     */
    @Volatile var state: SessionState = SessionState.INITIAL

    @Throws(InterruptedException::class, ChannelException::class)
    suspend fun start(linkTimeout: Long, handshakeTimeout: Long, onClosed: ValueProducer): Channel {
        // A link timeout leaves the state at INITIAL, but a handshake timeout leaves it at LINKED,
        // so a later call fails here.
        if (state != SessionState.INITIAL) {
            throw IllegalStateException("Session already started")
        }

        // The remote identity must already be known for this hash, because the outbound
        // destination cannot be built without it.
        val identity = Identity.recall(destinationHash)
        if (identity == null) {
            throw IllegalStateException("No identity for destination ${destinationHash.joinToString("", transform = ByteFormatter(1))}")
        }

        val destination = Destination.create(identity, DestinationDirection.OUT, DestinationType.SINGLE, "rnsh")

        // Establish Link
        val linkEstablished = CountDownLatch(1)
        // linkEstablished is only counted down by the callback given here, so the await below ends
        // early only once the link reports it is up.
        val link = Link.create(
            destination,
            LatchReleaser(linkEstablished, 0),
            BoundCallback(this, onClosed, 18),
        )

        this.link = link

        // CountDownLatch.await blocks the thread rather than suspending the coroutine, and it
        // returns false when linkTimeout milliseconds pass first.
        if (!linkEstablished.await(linkTimeout, TimeUnit.MILLISECONDS)) {
            link.teardown()
            throw IllegalStateException("Link establishment timed out")
        }

        state = SessionState.LINKED
        log.fine("Link established")

        // This pause suspends for one second before identifying, and it always happens even when
        // there is no local identity.
        delay(1000L)
        localIdentity?.let { link.identify(it); log.fine("Identified on Link") }

        // Get Channel
        val channel = link.getChannel().apply {
            // Register all message types
            registerMessageType(MessageTypes.first, MessageFactory(0))
            registerMessageType(MessageTypes.second, MessageFactory(1))
            registerMessageType(MessageTypes.third, MessageFactory(2))
            registerMessageType(MessageTypes.fourth, MessageFactory(3))
            registerMessageType(MessageTypes.fifth, MessageFactory(4))
            registerMessageType(MessageTypes.sixth, MessageFactory(5))
            registerMessageType(MessageTypes.seventh, MessageFactory(6))
        }

        // Version handshake: send VersionInfo and wait for the handler to release the latch
        val versionLatch = CountDownLatch(1)
        // The handler is added before the send, so a fast reply cannot arrive while nothing is
        // listening for it.
        val versionHandler = LatchReleaser(versionLatch, 1)

        channel.addMessageHandler(versionHandler)
        channel.send(VersionInfoMessage())
        log.fine("Sent VersionInfoMessage")

        if (!versionLatch.await(handshakeTimeout, TimeUnit.MILLISECONDS)) {
            channel.removeMessageHandler(versionHandler)
            link.teardown()
            throw IllegalStateException("Version handshake timed out")
        }

        // The handler is removed on the success path as well as on timeout, so later traffic does
        // not reach it.
        channel.removeMessageHandler(versionHandler)
        state = SessionState.VERSIONED
        log.fine("Version handshake complete")

        return channel
    }
}
