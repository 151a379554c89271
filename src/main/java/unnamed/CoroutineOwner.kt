package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * The SSH connection a [SshConnection] works on (its [SshConnection.target]): it writes packets
 * through its [SshTransport] and keeps the key exchange's state, which the exchange's handlers
 * (the functions on [SshStateMachine] in KexContinuation.kt) read and set.
 */
class CoroutineOwner(@JvmField val transport: SshTransport) {
    /** Set while a re-key runs. */
    @Volatile
    var rekeyInProgress = false

    /** Set while the user's session is up. */
    @Volatile
    var sessionActive = false

    /** The server's SSH_MSG_KEX_DH_GEX_GROUP, once it has come. */
    var dhGexGroup: GexGroupBody? = null

    /** The key exchange method this exchange runs. */
    var kexAlgorithm: KexAlgorithm? = null

    /** This side's public value of the running exchange, as sent. */
    lateinit var clientKey: ByteArray

    /** The timer that starts the next re-key. */
    var rekeyTimer: Job? = null

    /** Completed when the connection ends. */
    val closeSignal = CompletableDeferred<Unit?>()

    /** Whether the transport is closed already. */
    val closed: Boolean
        get() = transport.closeCause != null

    /** Sends one packet of message number [type] with [payload] as its body, and waits until it is written. */
    suspend fun sendPacket(payload: ByteArray, type: Int) {
        transport.send(type, payload, DefaultCallback(7), DefaultCallback(8), DefaultCallback(9), true)
    }

    /** Closes the transport: queued and later writes fail. */
    suspend fun shutdown() {
        SshTransport.closeTransport(transport)
    }

    companion object {
        @JvmField
        val logger = Logging.getLogger(CoroutineOwner::class.java)
    }
}

/** The key exchange's message numbers (RFC 4253 section 12, RFC 4419 section 5). */
enum class PacketType(@JvmField val code: Int) {
    DISCONNECT(1),
    KEXINIT(20),
    KEX_INIT(30),
    DH_GEX_INIT(32),
    DH_GEX_REQUEST(34),
}

/** One mpint of a received message, as its bytes (two's complement, big-endian). */
class MpintValue(@JvmField val value: ByteArray)

/** SSH_MSG_KEX_DH_GEX_GROUP's body (RFC 4419): the safe prime p and the generator g. */
class GexGroupBody(@JvmField val firstController: MpintValue, @JvmField val secondController: MpintValue)

/** diffie-hellman-group-exchange under the name the exchange's handlers use. */
typealias DhGexKex = DigestKeyExchange

/** These bytes (a big-endian number) as an SSH mpint. */
fun ByteArray.toMpint(): ChainStep = ViewUtilsKt.toMpint(this)

/** SSH_MSG_KEX_DH_GEX_INIT's e: the mpint it writes. */
var ToolbarMenuController2.e: ChainStep
    get() = mediator
    set(value) {
        mediator = value
    }

/** A wire structure's changed mark under the name the exchange's handlers use. */
var PacketBase.enabled: Boolean
    get() = a
    set(value) {
        a = value
    }
