package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import ru.nsk.kstatemachine.state.IState

/**
 * The names [processPacket] (PacketProcessor.kt) reads its packets, transport and state machine
 * by. The transport it takes is the connection's [SshTransport]; what the reader keeps besides
 * (the auth machine's event sink, pending global requests, the byte limit for a re-key) is a
 * [PacketReaderState] the reader puts on the transport ([SshTransport.reader]); the connection
 * itself is its [CoroutineOwner].
 */

/** A packet as the connection reads it: the decoded message, its sequence number and message number. */
typealias IncomingPacket = ReceivedPacket

/** SSH_MSG_KEXINIT as decoded (RFC 4253 section 7.1). */
typealias KexInitMessage = ChannelWindowHandler

/** SSH_MSG_DEBUG as decoded (RFC 4253 section 11.3): always-display flag, message, language tag. */
typealias DebugMessage = ToolbarMenuController

/** A transport protocol rule broken by the peer; [reason] is the SSH_MSG_DISCONNECT reason code it calls for. */
class SshProtocolException(message: String?, cause: Throwable?, @JvmField val reason: Int) : SshException(message, cause)

/** A key-exchange message that could not be read. */
class KeyExchangeException(message: String?, cause: Throwable?) : SshException(message, cause)

/** A length field that runs past the bytes left in the packet. */
fun readOverflow(length: Long, buffer: BinaryBuffer, path: String): Nothing =
    throw SshProtocolException(
        "$path: length $length runs past the ${buffer.size() - buffer.data.position()} bytes left",
        null,
        2,
    )

/** SSH's uint32 (RFC 4251 section 5), unsigned. */
fun BinaryBuffer.readUInt32(): Long = readUnsignedInt()

/** The message number. */
val MessageType.id: Long
    get() = code

/**
 * A message as [processPacket] takes it: the decoded [packet], its body bytes after the message
 * number ([payload]) and the structure its type decoded ([decoded]).
 */
class ReadMessage(@JvmField val packet: SshPacket) {
    val payload: ByteArray
        get() = packet.rawBytes

    val decoded: PacketBase?
        get() = packet.body

    val type: MessageType?
        get() = packet.type
}

/** Disconnect reasons by code (RFC 4253 section 11.1). */
object DisconnectReason {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val byCode: Map<Long, SshDisconnectReason> = SshDisconnectReason.BY_CODE as Map<Long, SshDisconnectReason>
}

/** Where the reader hands the user-auth replies that the running login waits for. */
fun interface PacketEventSink {
    suspend fun post(event: AbstractSubject)
}

/** SSH_MSG_USERAUTH_SUCCESS came. */
object AuthSuccessEvent : AbstractSubject()

/** SSH_MSG_USERAUTH_FAILURE: the methods that may go on, and whether the last one was a partial success. */
class AuthFailureEvent(@JvmField val methods: Set<String>, @JvmField val partialSuccess: Boolean) : AbstractSubject()

/** SSH_MSG_USERAUTH_PK_OK: the server takes this key (RFC 4252 section 7). */
class PublicKeyOkEvent(@JvmField val algorithm: String, @JvmField val keyBlob: ByteArray) : AbstractSubject()

/** SSH_MSG_USERAUTH_INFO_REQUEST (RFC 4256 section 3.2): the prompts to answer. */
class InfoRequestEvent(
    @JvmField val name: String,
    @JvmField val instruction: String,
    @JvmField val prompts: List<Prompt>,
) : AbstractSubject()

/** Runs the handling of a pong off the packet path. */
class PingDispatcher(private val executor: Executor) {
    fun dispatch(context: Any?, block: () -> Unit) = executor.execute(block)
}

/** The transport's byte counts, both ways. */
class TrafficCounters(private val codec: SshPacketCodec) {
    val bytesSent: Long
        get() = codec.outBytes
    val bytesReceived: Long
        get() = codec.inBytes
}

/** What the packet reader keeps for one transport beside the connection ([owner]). */
class PacketReaderState(@JvmField val owner: CoroutineOwner) {
    /** The login's machine, given the user-auth replies; null while no login listens. */
    @Volatile
    @JvmField
    var eventSink: PacketEventSink? = null

    /** The auth method whose request is out (message 60 means PK_OK or INFO_REQUEST by it). */
    @Volatile
    @JvmField
    var activeAuthMethod: Any? = null

    /** Global requests sent with want-reply, oldest first; each gets the reply's payload, or null when refused. */
    @JvmField
    val pendingGlobalRequests = ConcurrentLinkedQueue<CompletableDeferred<ByteArray?>>()

    /** The negotiated key exchange's name (RFC 4253 section 7.1), once negotiated. */
    @Volatile
    @JvmField
    var kexAlgorithm: String? = null

    /** Bytes either way after which a re-key starts (RFC 4253 section 9: after a gigabyte). */
    @JvmField
    var rekeyByteLimit: Long = 1L shl 30

    @JvmField
    val pingDispatcher = PingDispatcher(Executor { it.run() })

    /** Pings sent and not yet answered, by id. */
    @JvmField
    val pendingPings = ConcurrentHashMap<Long, CompletableDeferred<Unit>>()

    /** The message being handled, while [processPacket] runs. */
    @Volatile
    @JvmField
    var current: ReadMessage? = null

    /** The peer's extensions from SSH_MSG_EXT_INFO (RFC 8308), by name. */
    @JvmField
    val extensions = ConcurrentHashMap<String, ByteArray>()

    /**
     * The remote forwards (RFC 4254 section 7.1) by the port the server bound: each is handed the
     * forwarded-tcpip channels the server opens for that port, and answers them itself.
     */
    @JvmField
    val remoteForwards = ConcurrentHashMap<Int, (ForwardedChannelOpen) -> Unit>()

    /** This side's numbers for the channels the server opens. */
    @JvmField
    val forwardedChannelIds = AtomicInteger(FORWARDED_CHANNEL_BASE)

    companion object {
        const val FORWARDED_CHANNEL_BASE = 1 shl 29
    }
}

/**
 * A forwarded-tcpip channel the server opened (RFC 4254 section 7.2), not answered yet: [channel]
 * as it is confirmed (this side's number, the server's, its window and largest packet), the
 * port the connection came in on and where it came from.
 */
class ForwardedChannelOpen(
    @JvmField val channel: ChannelOpenConfirmed,
    @JvmField val connectedPort: Int,
    @JvmField val originHost: String,
    @JvmField val originPort: Int,
)

/** SSH_MSG_CHANNEL_OPEN_CONFIRMATION for the channel the server opened ([opened]), with this side's window and largest packet. */
suspend fun CoroutineOwner.confirmChannel(opened: ChannelOpenConfirmed) {
    sendPacket(
        ByteBuffer.allocate(16).putInt(opened.senderChannel).putInt(opened.recipientChannel)
            .putInt(CoroutineOwner.LOCAL_WINDOW_SIZE).putInt(CoroutineOwner.LOCAL_MAX_PACKET_SIZE).array(),
        MessageType.SSH_MSG_CHANNEL_OPEN_CONFIRMATION.code.toInt(),
    )
}

/** SSH_MSG_CHANNEL_OPEN_FAILURE for the server's channel [sender] with [reason] (RFC 4254 section 5.1). */
suspend fun CoroutineOwner.refuseChannel(sender: Int, reason: Int, description: String) {
    val text = description.toByteArray(Charsets.UTF_8)
    sendPacket(
        ByteBuffer.allocate(16 + text.size).putInt(sender).putInt(reason).putInt(text.size).put(text).putInt(0).array(),
        MessageType.SSH_MSG_CHANNEL_OPEN_FAILURE.code.toInt(),
    )
}

private val SshTransport.state: PacketReaderState
    get() = reader ?: throw TransportException("No packet reader on this transport", null)

val SshTransport.stateMachine: SshStateMachine
    get() = state.owner.stateMachine ?: throw TransportException("No state machine on this connection", null)

var SshTransport.rekeyInProgress: Boolean
    get() = state.owner.rekeyInProgress
    set(value) {
        state.owner.rekeyInProgress = value
    }

var SshTransport.serverKexInit: ByteArray?
    get() = state.owner.serverKexInit
    set(value) {
        state.owner.serverKexInit = value
    }

var SshTransport.dhGexGroup: GexGroupBody?
    get() = state.owner.dhGexGroup
    set(value) {
        state.owner.dhGexGroup = value
    }

var SshTransport.kexAlgorithm: String?
    get() = state.kexAlgorithm
    set(value) {
        state.kexAlgorithm = value
    }

val SshTransport.eventSink: PacketEventSink?
    get() = state.eventSink

val SshTransport.activeAuthMethod: Any?
    get() = state.activeAuthMethod

val SshTransport.pendingGlobalRequests: ConcurrentLinkedQueue<CompletableDeferred<ByteArray?>>
    get() = state.pendingGlobalRequests

val SshTransport.trafficCounters: TrafficCounters
    get() = TrafficCounters(codec)

val SshTransport.rekeyByteLimit: Long
    get() = state.rekeyByteLimit

val SshTransport.pingDispatcher: PingDispatcher
    get() = state.pingDispatcher

val SshTransport.Companion.logger: Logger2
    get() = CoroutineOwner.logger

/** SSH_MSG_UNIMPLEMENTED (RFC 4253 section 11.4) for the packet numbered [sequenceNumber]. */
suspend fun SshTransport.sendUnimplemented(sequenceNumber: Long) {
    state.owner.sendPacket(ByteBuffer.allocate(4).putInt(sequenceNumber.toInt()).array(), MessageType.SSH_MSG_UNIMPLEMENTED.code.toInt())
}

/** SSH_MSG_PONG with the ping's data. */
suspend fun SshTransport.sendPong(ping: PingMessage) {
    val data = ping.data
    state.owner.sendPacket(ByteBuffer.allocate(4 + data.size).putInt(data.size).put(data).array(), MessageType.SSH_MSG_PONG.code.toInt())
}

/** The pong to this side's ping [pingId] came. */
fun SshTransport.onPong(pingId: Long) {
    state.pendingPings.remove(pingId)?.complete(Unit)
}

/** Keeps the peer's extensions (RFC 8308). */
fun SshTransport.applyExtInfo(extInfo: ExtInfoMessage) {
    for ((name, value) in extInfo.extensions) {
        state.extensions[name] = value
        CoroutineOwner.logger.debug("Server extension: $name")
    }
}

/** A state of the machine seen as [processPacket] reads it: whether it is active (and [also] holds). */
class StateView(private val state: IState, private val also: () -> Boolean = { true }) : StateNode(state.name ?: "") {
    val active: Boolean
        get() = state.isActive && also()
}

/** [StateNode.status]: the state's activity. */
class StateStatus(@JvmField val active: Boolean)

val StateNode.status: StateStatus
    get() = StateStatus(if (this is StateView) active else isActive)

/** This side's KEXINIT is out and the peer's awaited. */
val SshStateMachine.kexInitSent: StateNode
    get() = StateView(waitKexInit)

/**
 * Keys are in use and no exchange runs: a re-key this side started (its step sends KEXINIT while
 * PostAuthenticated is still active, under the machine's lock) is not idle, so the peer's KEXINIT
 * read meanwhile waits for WaitKexInit instead of starting a second re-key.
 */
val SshStateMachine.idle: StateNode
    get() = StateView(postAuthenticated) { !rekeyingGuard.value }

/** The peer's KEXINIT was refused for not being the first packet of a strict exchange: the machine is disconnected. */
val SshStateMachine.awaitingFirstKexInit: StateNode
    get() = StateView(disconnected)

val SshStateMachine.strictKex: Boolean
    get() = strictKexGuard.value

fun SshStateMachine.isKeyExchangeInProgress(): Boolean = anyKexStateActive()

/**
 * A packet outside the key exchange: before the first KEXINIT it is recorded (a strict KEXINIT is
 * then refused); during a strict initial exchange it is refused ([message] says why).
 */
fun SshStateMachine.allowsNonKexPacket(message: String): Boolean {
    if (rekeyingGuard.value) return true
    if (waitKexInit.isActive) {
        nonKexGuard.value = true
        return true
    }
    if (strictKexGuard.value && anyKexStateActive()) {
        CoroutineOwner.logger.warn(message)
        return false
    }
    return true
}

/** The event that starts a key exchange from the idle state. */
val EnterEvent: AbstractSubject
    get() = StopEvent

/** SSH_MSG_EXT_INFO: a packet outside the key exchange. */
val ExtInfoEvent: AbstractSubject
    get() = PingEvent

suspend fun SshStateMachine.fire(event: AbstractSubject): Boolean = processEvent(event)

suspend fun SshStateMachine.onKexInit(kexInit: KexInitMessage): Boolean = handleMessage(kexInit)

suspend fun SshStateMachine.onUnexpectedKexInit(): Boolean = awaitIgnore()

suspend fun SshStateMachine.onNewKeys(): Boolean = awaitRekeyDone()

suspend fun SshStateMachine.onServiceAccept(serviceName: String): Boolean = awaitUserauthService(serviceName)

suspend fun SshStateMachine.onIgnore(): Boolean = awaitPassword()

suspend fun SshStateMachine.onDebug(debug: DebugMessage): Boolean = awaitKexInitReply(debug)

suspend fun SshStateMachine.onGlobalRequest(request: GlobalRequestMessage): Boolean {
    val taken = awaitGlobalRequest(request)
    // A request this side does not serve is refused when the peer wants a reply (RFC 4254 section 4).
    (config.target as CoroutineOwner).dispatchRequest(GlobalRequest(request.name, request.wantReply))
    return taken
}

suspend fun SshStateMachine.onAuthSuccess(): Boolean = awaitServiceDone()

/** SSH_MSG_USERAUTH_FAILURE: the machine gets the methods that may go on and the partial-success flag. */
suspend fun SshStateMachine.onAuthFailure(): Boolean {
    val message = (config.target as? CoroutineOwner)?.transport?.reader?.current
        ?.takeIf { it.type == MessageType.SSH_MSG_USERAUTH_FAILURE }
    val failure = message?.let { AuthFailureMessage(BinaryBuffer(it.payload)).also { f -> f.decode() } }
    return processEvent(UserauthFailure(failure?.allowedMethods?.nameList?.names ?: emptyList(), (failure?.partialSuccess ?: 0) != 0))
}

suspend fun SshStateMachine.onBanner(banner: BannerMessage): Boolean = processEvent(UserauthBanner(banner.message, banner.languageTag))

suspend fun SshStateMachine.onAuthMethodReply(): Boolean = processEvent(PingEvent)

suspend fun SshStateMachine.onInfoRequest(request: InfoRequestMessage): Boolean = processEvent(PingEvent)

suspend fun SshStateMachine.onGlobalRequestReply(): Boolean = processEvent(PingEvent)

suspend fun SshStateMachine.onDisconnect(): Boolean = processEvent(DisconnectEvent("Received SSH_MSG_DISCONNECT"))

/** The server's key-exchange reply: the machine goes on to check the host key. */
fun EcdhKeyEvent(body: EcdhReplyBody): AbstractSubject = ReplyEvent(body)

fun DhKeyEvent(body: DhReplyBody): AbstractSubject = ReplyEvent(body)

/** SSH_MSG_KEX_DH_GEX_REPLY: the group exchange's reply step (WaitKexDhGexInit's) takes it. */
fun GexKeyEvent(body: GexReplyBody): AbstractSubject =
    DhGexReplyReceived(KexReply(KexReplyField(body.hostKey), KexReplyField(body.serverPublicKey), KexReplyField(body.signature)))

/** The group of a group exchange came (RFC 4419): the machine waits for the reply to this side's value. */
fun GexEvent(group: GexGroupBody): AbstractSubject = ReadyKexState

class KeyExchangeParams(@JvmField val name: String, @JvmField val type: KeyExchangeType) {
    companion object {
        /** The family of the key exchange [name] (RFC 4253, 4419, 5656, 8731 and the hybrid ones: Q as a string). */
        @JvmStatic
        fun fromName(name: String): KeyExchangeParams = KeyExchangeParams(
            name,
            when {
                name.startsWith("diffie-hellman-group-exchange-") -> KeyExchangeType.DH_GEX
                name.startsWith("diffie-hellman-") -> KeyExchangeType.DH
                else -> KeyExchangeType.ECDH
            },
        )
    }
}

private fun BinaryBuffer.readString(): ByteArray = readBytes(readUnsignedInt())

/** An SSH string field as read: its bytes. */
class WireString(@JvmField val bytes: ByteArray)

/** SSH_MSG_GLOBAL_REQUEST (RFC 4254 section 4): name, want-reply, request data. */
class GlobalRequestMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    lateinit var name: String
    var wantReply = false
    lateinit var data: ByteArray

    fun decode() {
        name = String(buffer.readString(), Charsets.US_ASCII)
        wantReply = buffer.readUnsignedByte() != 0
        data = buffer.readRemainingBytes()
    }
}

/** The name-list of an SSH_MSG_USERAUTH_FAILURE. */
class AllowedMethods(@JvmField val nameList: NameList)

/** SSH_MSG_USERAUTH_FAILURE (RFC 4252 section 5.1). */
class AuthFailureMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    lateinit var allowedMethods: AllowedMethods
    var partialSuccess = 0

    fun decode() {
        allowedMethods = AllowedMethods(NameList(buffer, 0).also { it.decode() })
        partialSuccess = buffer.readUnsignedByte()
    }
}

/** SSH_MSG_USERAUTH_BANNER (RFC 4252 section 5.4). */
class BannerMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    lateinit var message: String
    lateinit var languageTag: String

    fun decode() {
        message = String(buffer.readString(), Charsets.UTF_8)
        languageTag = String(buffer.readString(), Charsets.US_ASCII)
    }
}

/** One prompt of an SSH_MSG_USERAUTH_INFO_REQUEST. */
class InfoPrompt(@JvmField val prompt: WireString, @JvmField val echo: Int)

/** SSH_MSG_USERAUTH_INFO_REQUEST (RFC 4256 section 3.2). */
class InfoRequestMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    lateinit var name: WireString
    lateinit var instruction: WireString
    lateinit var prompts: List<InfoPrompt>

    fun decode() {
        name = WireString(buffer.readString())
        instruction = WireString(buffer.readString())
        buffer.readString()
        val count = buffer.readUnsignedInt()
        prompts = (0 until count).map { InfoPrompt(WireString(buffer.readString()), buffer.readUnsignedByte()) }
    }
}

/** SSH_MSG_EXT_INFO (RFC 8308 section 2.3): named extension values. */
class ExtInfoMessage(buffer: BinaryBuffer, kind: Int) : PacketBase(buffer) {
    val extensions = LinkedHashMap<String, ByteArray>()

    fun decode() {
        val count = buffer.readUnsignedInt()
        for (i in 0 until count) {
            val name = String(buffer.readString(), Charsets.US_ASCII)
            extensions[name] = buffer.readString()
        }
    }
}

/** SSH_MSG_PING (OpenSSH's PROTOCOL, section 1.9): opaque data to echo. */
class PingMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    lateinit var data: ByteArray

    fun decode() {
        data = buffer.readString()
    }
}

/** A key-exchange reply's fields: host key K_S, the server's public value, the signature of H. */
open class KexReplyBody(
    @JvmField val hostKey: ByteArray,
    @JvmField val serverPublicKey: ByteArray,
    @JvmField val signature: ByteArray,
) : PacketBase(null)

/** SSH_MSG_KEX_ECDH_REPLY (RFC 5656 section 4): Q_S a string. */
class EcdhReplyBody(hostKey: ByteArray, serverPublicKey: ByteArray, signature: ByteArray) : KexReplyBody(hostKey, serverPublicKey, signature)

/** SSH_MSG_KEXDH_REPLY (RFC 4253 section 8): f an mpint, kept as its bytes. */
class DhReplyBody(hostKey: ByteArray, serverPublicKey: ByteArray, signature: ByteArray) : KexReplyBody(hostKey, serverPublicKey, signature)

/** SSH_MSG_KEX_DH_GEX_REPLY (RFC 4419 section 3). */
class GexReplyBody(hostKey: ByteArray, serverPublicKey: ByteArray, signature: ByteArray) : KexReplyBody(hostKey, serverPublicKey, signature)

/** A key-exchange message with its message number first; [body] is what its number and method make of it. */
abstract class KexMessage(buffer: BinaryBuffer) : PacketBase(buffer) {
    var body: Any? = null

    protected fun readReply(make: (ByteArray, ByteArray, ByteArray) -> KexReplyBody): KexReplyBody =
        make(buffer.readString(), buffer.readString(), buffer.readString())
}

class EcdhReply(buffer: BinaryBuffer) : KexMessage(buffer) {
    fun decode() {
        buffer.readUnsignedByte()
        body = readReply(::EcdhReplyBody)
    }
}

class DhReply(buffer: BinaryBuffer) : KexMessage(buffer) {
    fun decode() {
        buffer.readUnsignedByte()
        body = readReply(::DhReplyBody)
    }
}

/** Message 31 of a group exchange is the group (p, g); 33 is the reply. */
class GexReply(buffer: BinaryBuffer) : KexMessage(buffer) {
    fun decode() {
        body = if (buffer.readUnsignedByte() == MessageType.SSH_MSG_KEX_DH_GEX_REPLY.code.toInt()) {
            readReply(::GexReplyBody)
        } else {
            GexGroupBody(MpintValue(buffer.readString()), MpintValue(buffer.readString()))
        }
    }
}

/**
 * The connection's packet reader: reads each packet from [owner]'s transport and hands it to
 * [processPacket]; the channel messages go to the open channels ([SshChannel]) and to the
 * connection's pending opens and requests. Packets held back during a re-key are handled once it
 * is over.
 */
class ChannelPacketHandler(@JvmField val owner: CoroutineOwner) {
    /** Higher-layer packets that came during a re-key, oldest first. */
    @JvmField
    val pendingPackets = ArrayDeque<IncomingPacket>()

    /** The peer's channel number of each of this side's channels. */
    private val remoteChannels = ConcurrentHashMap<Int, Int>()

    /** What the reader keeps on the transport. */
    @JvmField
    val state: PacketReaderState = owner.transport.reader ?: PacketReaderState(owner).also { owner.transport.reader = it }

    /** The machine did not take [type] in its present state. */
    fun checkHandled(type: MessageType, handled: Boolean) {
        if (!handled) {
            throw SshProtocolException("Unexpected $type in the present state", null, 2)
        }
    }

    /** Reads and handles packets until the transport ends. */
    suspend fun run() {
        val transport = owner.transport
        try {
            while (!owner.closed) {
                if (pendingPackets.isNotEmpty() && !transport.rekeyInProgress) {
                    val held = pendingPackets.first()
                    state.current = ReadMessage(held.payload)
                    processPacket(held.messageNumber, held.payload.type, transport, this, held, ReadMessage(held.payload), held.sequenceNumber, held)
                    continue
                }
                val packet = transport.codec.readPacket() ?: continue
                state.current = ReadMessage(packet.payload)
                processPacket(packet.messageNumber, packet.payload.type, transport, this, packet, ReadMessage(packet.payload), packet.sequenceNumber, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!owner.closed) {
                CoroutineOwner.logger.warn("Packet reader stopped: $e")
                owner.shutdown()
            }
        }
    }

    /** RFC 4254 section 5: a channel message to the channel it names. */
    suspend fun dispatchChannelMessage(type: MessageType, message: ReadMessage) {
        val packet = message.packet
        val body = packet.rawBytes
        fun channelId() = ByteBuffer.wrap(body).int
        when (type) {
            MessageType.SSH_MSG_CHANNEL_OPEN_CONFIRMATION -> {
                val confirmation = ChannelOpenConfirmed.read(body)
                remoteChannels[confirmation.recipientChannel] = confirmation.senderChannel
                owner.handleCloseEvent(confirmation)
            }
            MessageType.SSH_MSG_CHANNEL_OPEN_FAILURE -> owner.handleSaveEvent(ChannelOpenFailure.read(body))
            MessageType.SSH_MSG_CHANNEL_DATA -> {
                val data = packet.channelData
                val bytes = data.data.payload
                owner.openChannels[data.recipientChannel.toInt()]?.handleData(bytes.size) { bytes }
            }
            MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA -> {
                val data = packet.extendedChannelData
                owner.openChannels[data.recipientChannel.toInt()]?.handleExtendedData(data.dataTypeCode.toInt(), data.data.payload)
            }
            MessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST ->
                owner.openChannels[channelId()]?.handleWindowAdjust(ByteBuffer.wrap(body, 4, 4).int.toLong() and 0xffffffffL)
            MessageType.SSH_MSG_CHANNEL_EOF -> owner.openChannels[channelId()]?.handleEof()
            MessageType.SSH_MSG_CHANNEL_CLOSE -> {
                val id = channelId()
                remoteChannels.remove(id)
                owner.openChannels.remove(id)?.handleClose()
            }
            MessageType.SSH_MSG_CHANNEL_SUCCESS, MessageType.SSH_MSG_CHANNEL_FAILURE -> {
                val remote = remoteChannels[channelId()] ?: return
                owner.pendingRequests.remove(remote)?.complete(type == MessageType.SSH_MSG_CHANNEL_SUCCESS)
            }
            MessageType.SSH_MSG_CHANNEL_REQUEST -> {
                // exit-status goes to its channel; one that wants a reply is refused (RFC 4254 section 5.4).
                val buffer = ByteBuffer.wrap(body)
                val id = buffer.int
                val name = ByteArray(buffer.int).also { buffer.get(it) }
                val remote = remoteChannels[id]
                val wantReply = buffer.get() != 0.toByte()
                if (String(name, Charsets.US_ASCII) == "exit-status" && buffer.remaining() >= 4) {
                    owner.openChannels[id]?.handleExitStatus(buffer.int)
                }
                if (wantReply && remote != null) {
                    owner.sendPacket(ByteBuffer.allocate(4).putInt(remote).array(), MessageType.SSH_MSG_CHANNEL_FAILURE.code.toInt())
                }
            }
            else -> {
                // A channel the peer opens (RFC 4254 section 5.1): a forwarded-tcpip one goes to the
                // remote forward bound on its port (section 7.2), which answers it; others are refused.
                val buffer = ByteBuffer.wrap(body)
                fun string() = ByteArray(buffer.int).also { buffer.get(it) }
                val channelType = String(string(), Charsets.US_ASCII)
                val sender = buffer.int
                val window = buffer.int.toLong() and 0xffffffffL
                val maxPacket = buffer.int
                if (channelType == "forwarded-tcpip") {
                    string()
                    val connectedPort = buffer.int
                    val originHost = String(string(), Charsets.UTF_8)
                    val originPort = buffer.int
                    val listener = state.remoteForwards[connectedPort]
                    if (listener != null) {
                        val localId = state.forwardedChannelIds.getAndIncrement()
                        remoteChannels[localId] = sender
                        val opened = ChannelOpenConfirmed(localId, sender, window, maxPacket).also { it.connection = owner }
                        listener(ForwardedChannelOpen(opened, connectedPort, originHost, originPort))
                        return
                    }
                }
                // SSH_OPEN_ADMINISTRATIVELY_PROHIBITED.
                owner.refuseChannel(sender, 1, "No $channelType channel is taken here")
            }
        }
    }
}
