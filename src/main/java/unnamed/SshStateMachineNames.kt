package unnamed

import ru.nsk.kstatemachine.transition.TransitionParams
import ru.nsk.kstatemachine.state.invoke
import ru.nsk.kstatemachine.state.transition
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.createStdLibStateMachine
import ru.nsk.kstatemachine.state.State
import ru.nsk.kstatemachine.transition.onTriggered
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The key-exchange conditions [SshStateMachine]'s guards stand for. */
enum class KexTiming { REKEYING, STRICT_KEX_ENABLED, NON_KEX_BEFORE_INITIAL_KEX_INIT }

/** Where an event comes from: a packet read from the peer, a command of this side, or a timer (the re-key's). */
enum class DebugSetting { PARSED_PACKET, LOCAL_COMMAND, TIMER }

/** One guard flag of [SshStateMachine], named by the condition it stands for; false at first. */
class MutableStateFlow2(@JvmField val timing: KexTiming) : PredicateHolder {
    @Volatile
    var value: Boolean = false

    override fun test(helper: Helper, firstFlag: Boolean, secondFlag: Boolean): Boolean = value

    override fun toString(): String = timing.name
}

/**
 * What a [SshStateMachine]'s handlers are given as their machine's `config`: the connection they
 * work on ([target], a [CoroutineOwner]) and where the peer's user-auth banner goes.
 */
open class Helper {
    /** The SSH connection the handlers work on (a [CoroutineOwner], which is an [SshConnection]). */
    @JvmField var target: Any? = null

    /** The last SSH_MSG_USERAUTH_BANNER the server sent (RFC 4252 section 5.4), for the login screen. */
    @Volatile
    var banner: String? = null

    /** The server's user-auth banner has come: it is kept for the login screen and logged. */
    fun onBanner(text: String) {
        banner = text
        SshConnection.LOGGER.info("Server banner: " + text)
    }
}

/**
 * The connection a [SshStateMachine] runs for; [serverMode] when this side is the server. The
 * connection itself ([CoroutineOwner]) is one too, with itself as its [target].
 */
open class SshConnection(@JvmField val serverMode: Boolean) : Helper() {
    /** The re-key timer started once the user-auth service is accepted ([TimerRekeyTask]). */
    @JvmField var activeConnectable: Job? = null

    /** A job that waits on the user-auth service (a timeout); cancelled when the service is accepted. */
    @JvmField var pendingConnectable: Job? = null

    /** The scope of the connection's own tasks (the re-key timer); null until the connection has one. */
    @JvmField var scope: CoroutineScope? = null

    /** The time after which [TimerRekeyTask] starts a re-key (RFC 4253 section 9 asks for one an hour); 0 for none. */
    @JvmField var rekeyInterval: Long = 3_600_000L

    /** The machine the connection's packets go through, once it has one. */
    @JvmField var stateMachine: SshStateMachine? = null

    /** The connection this one works on ([target]); a [CoroutineOwner] is its own. */
    val connection: Any?
        get() = target

    /** Whether the connection is closed: the connection ([target]) says, or true while there is none. */
    open val closed: Boolean
        get() = (target as? CoroutineOwner)?.closed ?: true

    /** Runs [task] named [name] on the connection's machine; a failure is logged and ends the task only. */
    suspend fun runTask(name: String, task: suspend (SshStateMachine) -> Unit) {
        val machine = stateMachine ?: return LOGGER.warn("$name: no state machine")
        try {
            task(machine)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOGGER.warn("$name failed: $e")
        }
    }

    /** This side's KEXINIT (RFC 4253 section 7.1): its name-lists; the cookie is made fresh at each send. */
    @JvmField var offer: ChannelWindowHandler? = null

    private val owner: CoroutineOwner
        get() = target as CoroutineOwner

    /** The connection's job: it ends when the transport's writer ends. */
    val job: Job
        get() = owner.transport.writerJob

    /** Channel requests that want a reply and have none yet, by the peer's channel number. */
    @JvmField val pendingRequests = ConcurrentHashMap<Int, CompletableDeferred<Boolean>>()

    /** SSH_MSG_CHANNEL_DATA (RFC 4254 section 5.2): [count] bytes of [bytes] from [offset]. */
    suspend fun sendData(remoteChannel: Int, bytes: ByteArray, offset: Int, count: Int) {
        val body = ByteBuffer.allocate(8 + count).putInt(remoteChannel).putInt(count).put(bytes, offset, count)
        owner.sendPacket(body.array(), MessageType.SSH_MSG_CHANNEL_DATA.code.toInt())
    }

    /** SSH_MSG_CHANNEL_WINDOW_ADJUST: [amount] more bytes may come. */
    suspend fun sendWindowAdjust(remoteChannel: Int, amount: Int) {
        owner.sendPacket(ByteBuffer.allocate(8).putInt(remoteChannel).putInt(amount).array(), MessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST.code.toInt())
    }

    /** SSH_MSG_CHANNEL_CLOSE. */
    suspend fun sendChannelClose(remoteChannel: Int) {
        owner.sendPacket(ByteBuffer.allocate(4).putInt(remoteChannel).array(), MessageType.SSH_MSG_CHANNEL_CLOSE.code.toInt())
    }

    /**
     * SSH_MSG_CHANNEL_REQUEST (RFC 4254 section 5.4): [requestType], want-reply when [flags] is not
     * 0, then the request's own data [payload]. With want-reply the reply's waiter is returned (kept
     * in [pendingRequests] until the peer's SUCCESS or FAILURE, or [releaseRequest]); else null.
     */
    suspend fun sendChannelRequest(remoteChannel: Int, requestType: String, flags: Int, mode: Int, payload: ByteArray): CompletableDeferred<Boolean>? {
        val type = requestType.toByteArray(Charsets.UTF_8)
        val wantReply = flags != 0
        val body = ByteBuffer.allocate(4 + 4 + type.size + 1 + payload.size)
            .putInt(remoteChannel).put(sshString(type)).put(if (wantReply) 1 else 0).put(payload)
        val reply = if (wantReply) CodeWaiter<Boolean>().also { pendingRequests[remoteChannel] = it } else null
        owner.sendPacket(body.array(), MessageType.SSH_MSG_CHANNEL_REQUEST.code.toInt())
        return reply
    }

    /** Drops a request's waiter (answered or given up). */
    fun releaseRequest(reply: CompletableDeferred<Boolean>) {
        pendingRequests.entries.removeIf { it.value === reply }
    }

    /** A channel's task failed. */
    fun reportError(e: Throwable) {
        ErrorReporter.report("SSH channel failed", e)
    }

    /** Sends this side's KEXINIT with a fresh random cookie. */
    suspend fun sendKexInit() {
        val kexInit = offer ?: throw ChannelException2("No KEXINIT to offer", null)
        kexInit.cookie = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val payload = Alignment.encode(kexInit, 16384L)
        // Kept with its message number for the exchange hash (I_C).
        owner.clientKexInit = byteArrayOf(PacketType.KEXINIT.code.toByte()) + payload
        owner.sendPacket(payload, PacketType.KEXINIT.code)
    }

    /**
     * Sends this side's first packet of the key exchange [CoroutineOwner.kexAlgorithm] names: for a
     * group exchange the group request (RFC 4419: min, preferred and max bits), else this side's
     * public value (an mpint for a finite-field group, a string for the others).
     */
    suspend fun performKeyExchange() {
        val kex = owner.kexAlgorithm ?: throw ChannelException2("No key exchange method negotiated", null)
        if (kex is DigestKeyExchange) {
            val request = ByteBuffer.allocate(12).putInt(kex.minPrimeBits).putInt(MAX_GROUP_BITS).putInt(MAX_GROUP_BITS)
            owner.sendPacket(request.array(), PacketType.DH_GEX_REQUEST.code)
            return
        }
        val key = kex.generateClientKeys2()
        owner.clientKey = key
        val body = if (kex is ClientKeyExchange) Alignment.encode(key.toMpint(), 16384L) else sshString(key)
        owner.sendPacket(body, PacketType.KEX_INIT.code)
    }

    /** The methods negotiated from both KEXINITs, once the peer's has come. */
    @JvmField var negotiated: NegotiatedMethods? = null

    /**
     * Negotiates from this side's [offer] and the peer's KEXINIT [peer] (RFC 4253 section 7.1: of
     * each name-list, this side's first name that the peer offers too): the key exchange becomes
     * the connection's [CoroutineOwner.kexAlgorithm], and the ciphers and MACs are kept for the
     * keys that NEWKEYS switches on. Returns the key exchange's name.
     */
    fun negotiate(peer: ChannelWindowHandler): String {
        val own = offer ?: throw ChannelException2("No KEXINIT to offer", null)
        fun pick(what: String, ours: NameList?, theirs: NameList?): String =
            ours?.names?.firstOrNull { theirs?.names?.contains(it) == true }
                ?: throw ChannelException2("No $what in common with the server", null)
        fun <T> known(name: String, spec: T?): T = spec ?: throw ChannelException2("$name is not supported", null)
        val kex = pick("key exchange method", own.kexAlgorithms, peer.kexAlgorithms)
        val cipherOut = pick("cipher", own.encryptionClientToServer, peer.encryptionClientToServer)
        val cipherIn = pick("cipher", own.encryptionServerToClient, peer.encryptionServerToClient)
        val macOut = pick("MAC", own.macClientToServer, peer.macClientToServer)
        val macIn = pick("MAC", own.macServerToClient, peer.macServerToClient)
        negotiated = NegotiatedMethods(
            kex,
            known(cipherOut, CipherSpec.named(cipherOut)),
            known(cipherIn, CipherSpec.named(cipherIn)),
            known(macOut, MacSpec.named(macOut)),
            known(macIn, MacSpec.named(macIn)),
        )
        owner.kexAlgorithm = known(kex, kexAlgorithmNamed(kex))
        return kex
    }

    /**
     * After this side's NEWKEYS: packets out use the new keys (RFC 4253 section 7.2: IV 'A', key
     * 'C', MAC key 'E'); under strict key exchange they are numbered from 0 again.
     */
    fun activateOutboundKeys(resetSequence: Boolean) {
        val methods = negotiated ?: throw ChannelException2("No methods negotiated", null)
        val codec = owner.transport.codec
        codec.outCipher = BlockCipher(owner.deriveKey('C', methods.cipherOut.keyLength), owner.deriveKey('A', methods.cipherOut.ivLength), true, methods.cipherOut.mode)
        codec.outMac = HmacKey2(owner.deriveKey('E', methods.macOut.keyLength), methods.macOut.variant)
        codec.outEtm = methods.macOut.etm
        if (resetSequence) codec.outSeq = 0
    }

    /**
     * After the peer's NEWKEYS: packets in are read with the new keys (IV 'B', key 'D', MAC key
     * 'F'); under strict key exchange they are numbered from 0 again.
     */
    fun activateInboundKeys(resetSequence: Boolean) {
        val methods = negotiated ?: throw ChannelException2("No methods negotiated", null)
        val codec = owner.transport.codec
        codec.inCipher = BlockCipher(owner.deriveKey('D', methods.cipherIn.keyLength), owner.deriveKey('B', methods.cipherIn.ivLength), false, methods.cipherIn.mode)
        codec.inMac = HmacKey2(owner.deriveKey('F', methods.macIn.keyLength), methods.macIn.variant)
        codec.inEtm = methods.macIn.etm
        if (resetSequence) codec.inSeq = 0
    }

    /** Ends the connection for a broken protocol rule: SSH_MSG_DISCONNECT (protocol error, [message]), then the transport closes. */
    suspend fun execute(message: String) {
        val text = message.toByteArray(Charsets.UTF_8)
        val body = ByteBuffer.allocate(4 + 4 + text.size + 4).putInt(PROTOCOL_ERROR).put(sshString(text)).putInt(0)
        try {
            owner.sendPacket(body.array(), PacketType.DISCONNECT.code)
        } finally {
            owner.shutdown()
        }
    }

    private fun sshString(bytes: ByteArray): ByteArray =
        ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()

    companion object {
        @JvmField
        val LOGGER: Logger2 = Logging.getLogger(SshConnection::class.java)

        /** The largest group prime taken (the exchange refuses larger). */
        const val MAX_GROUP_BITS = 8192

        /** SSH_DISCONNECT_PROTOCOL_ERROR. */
        const val PROTOCOL_ERROR = 2
    }
}

/** The SSH side of a [SshStateMachine]: its connection and the check of the peer's KEXINIT. */
class SshSessionContext(@JvmField val config: SshConnection) {
    /**
     * Whether the key exchange is strict: the peer's KEXINIT offers it (the server's marker when
     * this side is the [client], the client's marker otherwise) and this side's offer does too.
     */
    fun accepts(kexInit: ChannelWindowHandler, client: Boolean): Boolean {
        val marker = if (client) "kex-strict-s-v00@openssh.com" else "kex-strict-c-v00@openssh.com"
        val own = if (client) "kex-strict-c-v00@openssh.com" else "kex-strict-s-v00@openssh.com"
        return kexInit.kexAlgorithms?.names?.contains(marker) == true &&
            config.offer?.kexAlgorithms?.names?.contains(own) == true
    }
}

/** A key-exchange reply packet (the DH, ECDH or group-exchange reply), whichever class it is. */
typealias ReplyMessage = PacketBase

/** Peer KEXINIT in server mode. */
class WaitEvent(@JvmField val message: ChannelWindowHandler) : AbstractSubject()

/** Peer KEXINIT offering strict key exchange. */
class OpenEvent(@JvmField val message: ChannelWindowHandler) : AbstractSubject(), StrictKexInitHandler, RekeyKexInitHandler

/**
 * Peer KEXINIT without strict key exchange ([message]); for a channel's machine, the channel's
 * CLOSE, whose [action] runs when the machine takes it.
 */
class CloseEvent private constructor(
    @JvmField val message: ChannelWindowHandler?,
    @JvmField val action: (suspend () -> Unit)?,
) : AbstractSubject(), NonStrictKexInitHandler, RekeyKexInitHandler {
    constructor(message: ChannelWindowHandler) : this(message, null)

    constructor(action: suspend () -> Unit) : this(null, action)
}

/** The group of a Diffie-Hellman group exchange has come. */
object ReadyKexState : AbstractSubject(), KindThirteenEvent

/** The key-exchange reply has come (a group exchange's reply is a [DhGexReplyReceived]). */
open class KexReplyEvent(@JvmField val message: ReplyMessage) : AbstractSubject()

/** SSH_MSG_KEXDH_REPLY (RFC 4253 section 8) has come. */
class DhReplyEvent(message: DhReplyBody) : KexReplyEvent(message), KindElevenEvent

/** SSH_MSG_KEX_ECDH_REPLY (RFC 5656 section 4, the curve25519 and hybrid exchanges too) has come. */
class EcdhReplyEvent(message: EcdhReplyBody) : KexReplyEvent(message), KindTwelveEvent

/** The event of the key-exchange reply [message]: by its body, the finite-field reply or the ECDH one (a body of neither kind no step takes). */
fun ReplyEvent(message: ReplyMessage): KexReplyEvent = when (message) {
    is DhReplyBody -> DhReplyEvent(message)
    is EcdhReplyBody -> EcdhReplyEvent(message)
    else -> KexReplyEvent(message)
}

/** No step takes it: the server's host key's verification is a [KexStateEvent]. */
object PauseEvent : AbstractSubject()

/** NEWKEYS has come. */
object ResumeEvent : AbstractSubject(), KindTwentyTwoEvent

/** The user is authenticated. */
object StartEvent : AbstractSubject()

/** A re-key starts. */
object StopEvent : AbstractSubject()

/**
 * A packet that is no part of a key exchange; where strict key exchange refuses it, the step's
 * handler reads the protocol error it makes ([SessionMessage.payload]).
 */
abstract class NonKexPacket(name: String) : AbstractSubject(), NonKexRejectHandler {
    @JvmField val error = "Unexpected $name during strict key exchange".let { ProtocolError(it, ChannelException2(it, null)) }
}

/** SSH_MSG_DEBUG. */
class DebugHandler(@JvmField val toolbar: ToolbarMenuController) : NonKexPacket("SSH_MSG_DEBUG"), KindTwentySevenEvent

/** SSH_MSG_IGNORE. */
object IgnoreHandler : NonKexPacket("SSH_MSG_IGNORE"), KindTwentyEightEvent

/** SSH_MSG_PING or SSH_MSG_PONG. */
object PingEvent : NonKexPacket("SSH_MSG_PING")

/** A request from the peer once connected (the message [SshStateMachine.awaitChannelRequest] is given). */
class ReceiveGlobalRequest(@JvmField val message: PacketBase) : AbstractSubject()

/** A global request from the peer (the message [SshStateMachine.awaitGlobalRequest] is given). */
class ReceiveGlobalRequest2(@JvmField val message: PacketBase) : AbstractSubject()

/** The connection is to end, for [message]. */
class DisconnectEvent(@JvmField val message: String) : AbstractSubject(), FallbackEvent

/**
 * The definition of a [SshStateMachine]'s machine: the first commit's own ([SshStateMachine2]:
 * Unconnected, the version exchange, key exchange, the user-auth service, PostAuthenticated with
 * its authentication states, Disconnected), then what this side adds beside it: the server side's
 * KEXINIT, PING (and the other packets the reader raises as [PingEvent]) taken anywhere, and the
 * peer's global requests once authenticated (the reader answers them itself).
 */
class ZeroState(@JvmField val owner: SshStateMachine) {
    suspend fun define(machine: BuildingStateMachine) {
        @Suppress("UNCHECKED_CAST")
        (SshStateMachine2(owner, null) as suspend BuildingStateMachine.() -> Unit).invoke(machine)
        fun named(name: String) = machine.states.single { it.name == name } as State
        val waitKexInit = named("WaitKexInit")
        val waitKex = named("WaitKex")
        machine.transition<PingEvent>()
        waitKexInit {
            // This side as the server: the client's KEXINIT (the blocks take a server's KEXINIT).
            transition<WaitEvent> {
                targetState = waitKex
                onTriggered { if (!owner.rekeyingGuard.value) owner.nonKexGuard.value = false }
            }
        }
        val postAuthenticated = named("PostAuthenticated")
        postAuthenticated {
            transition<ReceiveGlobalRequest2> { onTriggered { owner.globalRequestsReceived = true } }
        }
    }
}

/** Builds and starts the machine [definition] describes. */
fun buildStateMachine(definition: ZeroState): StateMachine =
    createStdLibStateMachine("SshStateMachine") { definition.define(this) }

/** Hands [event] to the machine; tells whether a transition took it. */
suspend fun StateMachine.dispatch(event: Event): ProcessingResult = processEvent(event)
