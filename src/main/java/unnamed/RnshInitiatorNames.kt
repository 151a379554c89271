@file:JvmName("RnshInitiatorNames")

package unnamed

import java.util.concurrent.CountDownLatch
import network.reticulum.destination.Destination
import network.reticulum.link.Link

// The rnsh initiator (InitiatorSession) and its message handlers under the names they use.

/** The rnsh channel's message factories, one kind per message type. */
typealias MessageFactory = MessageFactoryImpl

/** The rnsh version hello: client version string and protocol number. */
typealias VersionInfoMessage = RnshHelloMessage

/** Where an rnsh session stands: linked, past the version hello, or ended by the far side. */
enum class SessionExitState { INITIAL, LINKED, VERSIONED, TERMINATE }

/**
 * Counts [latch] down on what the initiator waits for: kind 0 on the link's establishment (any
 * argument), kind 1 on the far side's version hello (a message it takes, returning true; other
 * messages return false and go on to the next handler).
 */
class LatchReleaser(val latch: CountDownLatch, val kind: Byte) : (Any?) -> Boolean {
    override fun invoke(argument: Any?): Boolean {
        if (kind.toInt() == 1 && argument !is RnshHelloMessage) return false
        latch.countDown()
        return true
    }
}

/** One byte as text; kind 1 gives two lowercase hex digits (DbMappingFunction's kind 1). */
class ByteFormatter(val kind: Byte) : (Byte) -> CharSequence {
    private val format = DbMappingFunction(kind)

    override fun invoke(b: Byte): CharSequence = format.invoke(b) as CharSequence
}

/** Link.create for the initiator's callbacks: [established] on the proof, [closed] when the link closes. */
fun Link.Companion.create(destination: Destination, established: LatchReleaser, closed: ValueProducer): Link =
    Link.create(destination, { established(it) }, { closed.invoke() })
