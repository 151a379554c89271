package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SSH connection a [SshConnection] works on (its [SshConnection.target]; it is an SshConnection itself, its own target): it writes packets
 * through its [SshTransport] and keeps the key exchange's state, which the exchange's handlers
 * (the functions on [SshStateMachine] in KexContinuation.kt) read and set.
 */
class CoroutineOwner(@JvmField val transport: SshTransport) : SshConnection(false) {
    init {
        // The connection is its own Helper: the handlers reach it as config and as config.target.
        target = this
        scope = CoroutineScope(transport.dispatcher + SupervisorJob())
    }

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

    /** This side's identification line (RFC 4253 section 4.2), without CR LF. */
    var clientVersion: String = "SSH-2.0-Haven"

    /** The peer's identification line, once it has come. */
    var serverVersion: String? = null

    /** This side's and the peer's KEXINIT payloads, message number included (the exchange hash's I_C and I_S). */
    var clientKexInit: ByteArray? = null
    var serverKexInit: ByteArray? = null

    /** Decides on the server's host key during key exchange; without one every key is taken. */
    var hostKeyVerifier: HostKeyVerifier? = null

    /** The last exchange hash H, the session identifier (the first H) and the shared secret K (as an mpint). */
    var exchangeHash: ByteArray? = null
    var sessionId: ByteArray? = null
    var sharedSecret: ByteArray? = null

    /**
     * The keys of McpServerLambda kind 14's step: [activeKey] is replaced on each call, [storedCopy]
     * (a copy of the bytes it is given) and [storedLabel] are kept from the first; the pending
     * buffers are wiped and dropped.
     */
    @JvmField var activeKey: ByteArray? = null
    @JvmField var storedCopy: ByteArray? = null
    @JvmField var storedLabel: String? = null
    @JvmField var pendingPassword: ByteArray? = null
    @JvmField var pendingSalt: ByteArray? = null
    @JvmField var pendingKey: ByteArray? = null

    /** Whether a key exchange runs, as [notifyKexState] was last told. */
    val kexState = MutableStateFlow(false)

    /** Channel opens sent and not yet answered, by this side's channel number. */
    val pendingOpens = ConcurrentHashMap<Int, CompletableDeferred<ChannelOpenConfirmed>>()

    /** The direct channels that run here, by this side's channel number: the connection's reader hands each its data, window, EOF and close. */
    val openChannels = ConcurrentHashMap<Int, SshChannel>()

    /** Whether the transport is closed already. */
    override val closed: Boolean
        get() = transport.closeCause != null

    /** Sends one packet of message number [type] with [payload] as its body, and waits until it is written. */
    suspend fun sendPacket(payload: ByteArray, type: Int) {
        transport.send(type, payload, DefaultCallback(7), DefaultCallback(8), DefaultCallback(9), true)
    }

    /**
     * The key exchange's reply (RFC 4253 section 8, RFC 4419, RFC 5656, RFC 8731): derives the
     * shared secret from the server's public value, makes the exchange hash, checks the host key's
     * signature over it, then hands the host key to [hostKeyVerifier]. A bad signature or a refused
     * key sends SSH_MSG_DISCONNECT and closes the connection before anything else is sent.
     */
    suspend fun handleKexReply(hostKey: ByteArray, serverKey: ByteArray, signature: ByteArray) {
        val kex = kexAlgorithm ?: throw ChannelException2("No key exchange method negotiated", null)
        val k = kex.deriveSharedSecret(serverKey)
        val hash = MessageDigest.getInstance(kex.hashAlgorithm)
        val data = ByteArrayOutputStream()
        fun string(bytes: ByteArray) = data.write(ByteBuffer.allocate(4).putInt(bytes.size).array() + bytes)
        string(clientVersion.toByteArray(Charsets.UTF_8))
        string((serverVersion ?: throw ChannelException2("Server version not received", null)).toByteArray(Charsets.UTF_8))
        string(clientKexInit ?: throw ChannelException2("KEXINIT not sent", null))
        string(serverKexInit ?: throw ChannelException2("Server KEXINIT not received", null))
        string(hostKey)
        if (kex is DhGexKex) {
            // The group request and the group (RFC 4419 section 3).
            data.write(ByteBuffer.allocate(12).putInt(kex.minPrimeBits).putInt(SshConnection.MAX_GROUP_BITS).putInt(SshConnection.MAX_GROUP_BITS).array())
            data.write(ClipboardHelper.toSshMpint(kex.prime.toByteArray()))
            data.write(ClipboardHelper.toSshMpint(kex.generator.toByteArray()))
        }
        if (kex is DhGexKex || kex is ClientKeyExchange) {
            data.write(ClipboardHelper.toSshMpint(clientKey))
            data.write(ClipboardHelper.toSshMpint(serverKey))
        } else {
            string(clientKey)
            string(serverKey)
        }
        data.write(k)
        val h = hash.digest(data.toByteArray())
        if (!HostKeySignature.verify(hostKey, signature, h)) {
            disconnect(KEY_EXCHANGE_FAILED, "Host key signature does not match the exchange hash")
            throw TransportException("Host key signature does not match the exchange hash", null)
        }
        val verifier = hostKeyVerifier
        if (verifier != null && verifier.check(verifier.host, hostKey) != com.jcraft.jsch.HostKeyRepository.OK) {
            disconnect(HOST_KEY_NOT_VERIFIABLE, "Host key not accepted")
            throw verifier.failure ?: TransportException("Host key not accepted", null)
        }
        exchangeHash = h
        if (sessionId == null) sessionId = h
        sharedSecret = k
    }

    /**
     * Key material [letter] ('A' to 'F': the IVs, keys and MAC keys of each direction) of [length]
     * bytes from the last exchange (RFC 4253 section 7.2).
     */
    fun deriveKey(letter: Char, length: Int): ByteArray {
        val k = sharedSecret ?: throw ChannelException2("No key exchange done", null)
        val h = exchangeHash!!
        val algorithm = kexAlgorithm!!.hashAlgorithm
        var key = MessageDigest.getInstance(algorithm).run {
            update(k); update(h); update(letter.code.toByte()); update(sessionId!!)
            digest()
        }
        while (key.size < length) {
            key += MessageDigest.getInstance(algorithm).run {
                update(k); update(h); update(key)
                digest()
            }
        }
        return key.copyOf(length)
    }

    /** The group of a group exchange (SSH_MSG_KEX_DH_GEX_GROUP) has come. */
    fun handleSpec(spec: GexGroupBody) {
        dhGexGroup = spec
    }

    fun notifyKexState(inProgress: Boolean) {
        kexState.value = inProgress
    }

    /** A global request: none is served here, so one that wants a reply is answered SSH_MSG_REQUEST_FAILURE (RFC 4254 section 4). */
    suspend fun dispatchRequest(request: GlobalRequest) {
        logger.debug("Global request: " + request.name)
        if (request.wantReply) sendPacket(ByteArray(0), REQUEST_FAILURE)
    }

    /** This side's next channel number. */
    private val nextChannelId = AtomicInteger()

    /**
     * Opens a direct-tcpip channel (RFC 4254 section 7.2): the server dials [host]:[port] for a
     * connection that came from [originHost]:[originPort]. Waits for the peer's answer, which the
     * handlers hand to [handleCloseEvent] or [handleSaveEvent]: the confirmation, or null when the
     * peer refuses the channel.
     */
    suspend fun openDirectChannel(host: String, port: Int, originHost: String, originPort: Int): ChannelOpenConfirmed? {
        val id = nextChannelId.getAndIncrement()
        val answer = CompletableDeferred<ChannelOpenConfirmed>()
        pendingOpens[id] = answer
        val body = ByteArrayOutputStream()
        fun string(text: String) = text.toByteArray(Charsets.UTF_8).let { body.write(ByteBuffer.allocate(4).putInt(it.size).array() + it) }
        string("direct-tcpip")
        body.write(ByteBuffer.allocate(12).putInt(id).putInt(LOCAL_WINDOW_SIZE).putInt(LOCAL_MAX_PACKET_SIZE).array())
        string(host)
        body.write(ByteBuffer.allocate(4).putInt(port).array())
        string(originHost)
        body.write(ByteBuffer.allocate(4).putInt(originPort).array())
        sendPacket(body.toByteArray(), CHANNEL_OPEN)
        return try {
            answer.await().also { it.connection = this }
        } catch (e: ChannelException2) {
            logger.info("direct-tcpip to $host:$port refused: " + e.message)
            null
        }
    }

    /** The peer opened the channel this side asked for. */
    fun handleCloseEvent(confirmation: ChannelOpenConfirmed) {
        val pending = pendingOpens.remove(confirmation.recipientChannel)
            ?: throw SshException("Channel open confirmation with no pending open for channel " + confirmation.recipientChannel, null)
        pending.complete(confirmation)
    }

    /** The peer refused the channel this side asked for. */
    fun handleSaveEvent(failure: ChannelOpenFailure) {
        val pending = pendingOpens.remove(failure.recipientChannel)
            ?: throw SshException("Channel open failure with no pending open for channel " + failure.recipientChannel, null)
        pending.completeExceptionally(ChannelException2("Channel open failed (" + failure.reasonCode + "): " + failure.description, null))
    }

    /** Sends SSH_MSG_DISCONNECT with [reason] and [message], then closes the transport. */
    suspend fun disconnect(reason: Int, message: String) {
        val text = message.toByteArray(Charsets.UTF_8)
        val body = ByteBuffer.allocate(4 + 4 + text.size + 4).putInt(reason).putInt(text.size).put(text).putInt(0)
        try {
            sendPacket(body.array(), PacketType.DISCONNECT.code)
        } finally {
            shutdown()
        }
    }

    /** Closes the transport: queued and later writes fail. */
    suspend fun shutdown() {
        scope?.cancel()
        SshTransport.closeTransport(transport)
    }

    companion object {
        @JvmField
        val logger = Logging.getLogger(CoroutineOwner::class.java)

        /** SSH_DISCONNECT_KEY_EXCHANGE_FAILED and SSH_DISCONNECT_HOST_KEY_NOT_VERIFIABLE (RFC 4253 section 11.1). */
        const val KEY_EXCHANGE_FAILED = 3
        const val HOST_KEY_NOT_VERIFIABLE = 9

        /** SSH_MSG_REQUEST_FAILURE. */
        const val REQUEST_FAILURE = 82

        /** SSH_MSG_CHANNEL_OPEN, and the window and largest packet this side offers on a channel it opens. */
        const val CHANNEL_OPEN = 90
        const val LOCAL_WINDOW_SIZE = 65536
        const val LOCAL_MAX_PACKET_SIZE = 32768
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
