/*
 * Serves SOCKS5 clients on a local listener: the handshaker negotiates each accepted socket, and
 * the requested host and port are reached through a direct-tcpip channel that a started relay then
 * pumps against the same socket streams. Relays are kept in a lock-guarded list. fetchNext runs
 * once, handing the server job and each relay job to joinJob before closing the listener.
 */
package unnamed

import io.ktor.network.sockets.Socket
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope

internal class Socks5ForwardHandler(
    private val scope: CoroutineScope,
    private val connector: CoroutineOwner,
    private val handshaker: Handshaker,
    private val listener: AcceptorChannel,
    displayHost: String,
    private val localPort: Int
) :
    ManagedResource {
    private val channels = mutableListOf<TunnelRelay2>()
    var serverJob: ReportingErrorHandler? = null
    private var initial = true

    companion object {
        private val lookup =
            OrientationLookup()
        private val logger = LogProvider.forClass(Socks5ForwardHandler::class.java)
    }

    override val count: Int
        get() = localPort

    override suspend fun fetchNext() {
        // The initial flag lets the shutdown steps run only on the first call; later calls return
        // at once.
        if (!initial) return
        initial = false
        serverJob?.let { candidate -> joinJob(candidate) }
        val snapshot = synchronized(channels) { channels.toList() }
        for (relay in snapshot) relay.job?.let { job -> joinJob(job) }
        try {
            listener.close()
        } catch (_: Exception) {
        }
    }

    suspend fun handshake(socket: Socket) {
        // Opened before negotiation and passed on to the relay, so the tunnel continues on the
        // same streams the handshake read from and wrote to.
        val input = readChannel(socket)
        val output = writeChannel(socket)
        val connectRequest = try {
            handshaker.negotiate(input, output)
        } catch (e: Exception) {
            logger.info("SOCKS5 handshake failed: ${e.message}")
            socket.close()
            return
        }
        // A null request, like a thrown handshake error, closes the socket without opening any
        // channel.
        if (connectRequest == null) {
            logger.info("SOCKS5 handshake returned no connect request")
            socket.close()
            return
        }
        val client = socket.socket().remoteAddress() as? InetSocketAddress
        val clientHost = client?.hostString ?: "127.0.0.1"
        val clientPort = client?.port ?: 0
        logger.info("SOCKS5 CONNECT to ${connectRequest.host}:${connectRequest.port}")
        val channel = connector.openDirectChannel(
            connectRequest.host, connectRequest.port, clientHost, clientPort
        )
        if (channel == null) {
            logger.warn("Failed to open direct-tcpip channel for ${connectRequest.host}:${connectRequest.port}")
            socket.close()
            return
        }
        val relay = TunnelRelay2(
            scope, channel, input, output
        )
        synchronized(channels) { channels.add(relay) }
        relay.start()
    }
}
