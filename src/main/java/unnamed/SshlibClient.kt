package unnamed

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sshlib engine's connection over the in-tree SSH protocol ([SshTransport], [CoroutineOwner],
 * [SshStateMachine], [ChannelPacketHandler]): [connectSession] dials, exchanges keys (the methods
 * of [KEX_METHODS], AES-CTR, HMAC-SHA2), checks the host key, logs in and starts the connection's packet reader;
 * [execSshCommand] runs one command on a session channel. [KIND_THREE] is the instance that
 * connects and [KIND_TWO] the one that runs commands.
 */
class SshlibClient private constructor(@JvmField val kind: Byte) {

    /**
     * Connects to [profile]'s host (or over [source], a byte stream already open to it, such as a
     * jump host's channel) and logs in as its user with its credentials, then with [auth]'s
     * keyboard-interactive answers. [verifier] decides on the host key before any credential goes
     * out. The handshake fails after [timeoutMs] without progress, except while [awaitingDecision]
     * (someone is asked about the host key). Returns the connection's [SshTransport].
     */
    suspend fun connectSession(
        profile: ConnectionUri,
        verifier: HostKeyVerifier,
        timeoutMs: Long,
        auth: KeyAuthConfig?,
        source: Decoder?,
        awaitingDecision: () -> Boolean,
    ): SshTransport {
        if (profile.proxyJumps.isNotEmpty()) {
            throw SshException("Jump hosts are not supported by the sshlib engine", null)
        }
        val limit = if (timeoutMs > 0) timeoutMs else SshClient.CONNECT_TIMEOUT_MS.toLong()
        val stream = source ?: withContext(Dispatchers.IO) {
            val socket = Socket()
            try {
                socket.connect(InetSocketAddress(SshClient.resolveHost(profile.host, profile.familyPref), profile.port), limit.toInt())
            } catch (e: Exception) {
                socket.close()
                throw e
            }
            SocketDecoder(socket)
        }
        val link = SshlibLink.open(stream)
        val login = SshlibLogin(link, profile, auth)
        logins[link.owner] = login
        try {
            link.owner.hostKeyVerifier = verifier
            val handshake = link.scope.async { handshake(link, login) }
            // The deadline moves on while the host key's decision is pending.
            var deadline = System.currentTimeMillis() + limit
            while (!handshake.isCompleted) {
                delay(POLL_MS)
                if (awaitingDecision()) {
                    deadline = System.currentTimeMillis() + limit
                } else if (System.currentTimeMillis() > deadline) {
                    link.close()
                    handshake.cancel()
                    throw TimeoutException("SSH handshake with ${profile.host}:${profile.port} did not finish within $limit ms")
                }
            }
            handshake.await()
        } catch (e: Throwable) {
            link.close()
            throw e
        } finally {
            logins.remove(link.owner)
        }
        link.startReader()
        return link.owner.transport
    }

    /** Keys, the user-auth service and the login, as the connection's machine leads them (RFC 4253, 4252). */
    private suspend fun handshake(link: SshlibLink, login: SshlibLogin) {
        val owner = link.owner
        val machine = link.machine
        link.connection.offer = clientOffer()

        // Version lines (RFC 4253 section 4.2): CONNECT writes this side's; lines before the
        // server's are skipped, and the server's takes the machine on to KEXINIT (ours goes out).
        step(machine.processEvent(ConnectHandler), "the connect")
        var line: String
        do {
            line = link.readLine()
        } while (!line.startsWith("SSH-"))
        if (!line.startsWith("SSH-2.0-") && !line.startsWith("SSH-1.99-")) {
            throw SshException("Server speaks no SSH 2.0: $line", null)
        }
        step(machine.processEvent(ServerVersionReceived(VersionLineCodec(BinaryBuffer()).apply { versionString = line.removePrefix("SSH-") })), "the server's version")

        // KEXINIT both ways, then the negotiated exchange (RFC 4253 section 7.1).
        val kexInit = link.expect(MessageType.SSH_MSG_KEXINIT)
        owner.serverKexInit = byteArrayOf(MessageType.SSH_MSG_KEXINIT.code.toByte()) + kexInit.payload.rawBytes
        val server = kexInit.payload.body as ChannelWindowHandler
        // The methods are negotiated as the reader does (RFC 4253 section 7.1); the machine's
        // steps then send this side's exchange packet, check the reply and switch the keys.
        link.kexName = machine.config.negotiate(server)
        if (!machine.handleMessage(server)) throw SshException("The key exchange did not start", null)
        // The method's packets (a group exchange's group and reply, the others' one reply) and the
        // server's NEWKEYS go to the machine as the reader hands them on (RFC 4253 section 7.3,
        // RFC 4419, RFC 5656); the machine sent ours, the server's switches the keys in.
        val handler = ChannelPacketHandler(owner)
        handler.state.kexAlgorithm = link.kexName
        while (true) {
            val packet = link.expectKex()
            processPacket(packet.messageNumber, packet.payload.type, owner.transport, handler, packet, ReadMessage(packet.payload), packet.sequenceNumber, null)
            if (packet.messageNumber == MessageType.SSH_MSG_NEWKEYS.code.toInt()) break
        }

        // The user-auth service (RFC 4253 section 10), then the login.
        owner.sendPacket(sshString("ssh-userauth".toByteArray()), MessageType.SSH_MSG_SERVICE_REQUEST.code.toInt())
        link.expect(MessageType.SSH_MSG_SERVICE_ACCEPT)
        step(machine.awaitUserauthService("ssh-userauth"), "the user-auth service")
        login.run()
    }

    private fun step(taken: Boolean, what: String) {
        if (!taken) throw SshException("The connection's state machine did not take $what", null)
    }

    /**
     * Runs [command] on a new session channel of [transport]'s connection and collects what it
     * writes to stdout and stderr and its exit status (-1 when the server sent none), waiting at
     * most [timeoutMs] (no limit when null). Returns an [ExecResult]; null when the server refuses
     * the channel.
     */
    suspend fun execSshCommand(transport: SshTransport, command: String, timeoutMs: Long?): Any? {
        val link = links[transport] ?: throw TransportException("Not an sshlib connection", null)
        val channel = link.openSession() ?: return null
        try {
            // The first commit's exec body, ToolCallCoroutine variant 2: both output streams read to their end, the
            // exec request sent, and the channel closed when the time limit runs out first ([cancelled] set).
            val cancelled = AtomicBoolean(false)
            val streams = coroutineScope {
                val scope = this
                suspendCoroutineUninterceptedOrReturn { ToolCallCoroutine(channel, command, timeoutMs, cancelled, null).invoke(scope, it) }
            } as Pair<*, *>
            if (cancelled.get()) throw TimeoutException("Command did not finish within $timeoutMs ms")
            return ExecResult(String(streams.first as ByteArray, Charsets.UTF_8), channel.awaitExitStatus() ?: -1, streams.second as ByteArray)
        } finally {
            link.owner.openChannels.remove(channel.localChannelId)
            channel.close()
        }
    }

    companion object {
        /** Runs commands. */
        @JvmField
        val KIND_TWO = SshlibClient(2)

        /** Connects. */
        @JvmField
        val KIND_THREE = SshlibClient(3)

        private const val POLL_MS = 20L

        /** The open connections, by transport. */
        internal val links = ConcurrentHashMap<SshTransport, SshlibLink>()

        /** The logins running, by connection. */
        internal val logins = ConcurrentHashMap<CoroutineOwner, SshlibLogin>()

        /**
         * The key exchanges ([kexAlgorithmNamed]'s), ciphers and MACs this engine offers, in this
         * side's order of preference.
         */
        internal val KEX_METHODS = listOf(
            "mlkem768x25519-sha256", "mlkem768nistp256-sha256", "mlkem1024nistp384-sha384",
            "sntrup761x25519-sha512", "sntrup761x25519-sha512@openssh.com",
            "curve25519-sha256", "curve25519-sha256@libssh.org",
            "ecdh-sha2-nistp256", "ecdh-sha2-nistp384", "ecdh-sha2-nistp521",
            "diffie-hellman-group18-sha512", "diffie-hellman-group16-sha512", "diffie-hellman-group-exchange-sha256",
            "diffie-hellman-group14-sha256", "diffie-hellman-group14-sha1", "diffie-hellman-group-exchange-sha1",
            "diffie-hellman-group1-sha1",
        )
        /** Strict key exchange offered beside the methods (OpenSSH's marker; the machine numbers packets from 0 after NEWKEYS). */
        private const val STRICT_KEX = "kex-strict-c-v00@openssh.com"
        private val CIPHERS = listOf("aes256-ctr", "aes128-ctr")
        private val MACS = listOf("hmac-sha2-256", "hmac-sha2-512")

        private fun names(names: Collection<String>) = NameList(BinaryBuffer(), 0).apply { this.names = names.toMutableList() }

        /** This side's KEXINIT: what the engine can run, no compression. */
        private fun clientOffer() = ChannelWindowHandler(BinaryBuffer()).apply {
            kexAlgorithms = names(KEX_METHODS + STRICT_KEX)
            serverHostKeyAlgorithms = names(listOf(
                "ssh-ed25519", "ecdsa-sha2-nistp256", "ecdsa-sha2-nistp384", "ecdsa-sha2-nistp521", "rsa-sha2-512", "rsa-sha2-256",
            ))
            encryptionClientToServer = names(CIPHERS)
            encryptionServerToClient = names(CIPHERS)
            macClientToServer = names(MACS)
            macServerToClient = names(MACS)
            compressionClientToServer = names(listOf("none"))
            compressionServerToClient = names(listOf("none"))
            languagesClientToServer = names(emptyList())
            languagesServerToClient = names(emptyList())
        }

        /**
         * What the engine cannot log in with among [credentials] (a profile's credential): a FIDO
         * security key; null when it can.
         */
        @JvmStatic
        fun unsupportedFeature(credentials: Any?): String? {
            val keys = when (credentials) {
                is KeyCredential -> listOf(credentials)
                is KeyListCredential -> credentials.keys
                else -> emptyList()
            }
            return if (keys.any { SshlibLogin.isSecurityKey(it) }) "FIDO security keys (sk-*)" else null
        }

        internal fun sshString(bytes: ByteArray): ByteArray =
            ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
    }
}

/** The byte stream of a TCP connection as the packet codec reads and writes it. */
class SocketDecoder(private val socket: Socket) : Decoder {
    override suspend fun decodeAt(index: Int): ByteArray {
        val bytes = socket.getInputStream().readNBytes(index)
        if (bytes.size < index) throw EOFException("Connection closed by the server")
        return bytes
    }

    override suspend fun decode(bytes: ByteArray) {
        socket.getOutputStream().write(bytes)
        socket.getOutputStream().flush()
    }

    override suspend fun decodeFrom() = socket.close()
}

/**
 * One sshlib connection: its byte [stream], the transport's writer thread ([executor]), the
 * connection ([owner]) and its machine, and the [scope] its reader and channels run in.
 */
internal class SshlibLink private constructor(
    @JvmField val stream: Decoder,
    @JvmField val executor: ExecutorService,
    @JvmField val scope: CoroutineScope,
    @JvmField val owner: CoroutineOwner,
) {
    /** What the machine's handlers are given as their connection (its target is [owner]). */
    @JvmField val connection = SshConnection(false).apply { target = owner }

    @JvmField val machine = SshStateMachine(SshSessionContext(connection))

    /** The negotiated key exchange's name, for the reader's re-key. */
    @Volatile
    var kexName: String? = null

    /** This side's session channel numbers, apart from the direct channels' (counted by the connection from 0). */
    private val sessionChannelIds = AtomicInteger(SESSION_CHANNEL_BASE)

    init {
        owner.stateMachine = machine
    }

    /** One line of the server's identification, without CR LF. */
    suspend fun readLine(): String {
        val line = ByteArrayOutputStream()
        while (line.size() < 8192) {
            val b = stream.decodeAt(1)[0]
            if (b == '\n'.code.toByte()) break
            line.write(b.toInt())
        }
        return line.toString(Charsets.UTF_8.name()).removeSuffix("\r")
    }

    /** The next packet, which must be a [type]. */
    suspend fun expect(type: MessageType): ReceivedPacket {
        while (true) {
            val packet = owner.transport.codec.readPacket() ?: continue
            if (packet.payload.type == type) return packet
            // SSH_MSG_IGNORE and SSH_MSG_DEBUG may come anywhere (RFC 4253 section 11).
            if (packet.messageNumber == 2 || packet.messageNumber == 4) continue
            if (packet.messageNumber == 1) throw SshException("The server disconnected during the handshake", null)
            throw SshException("Expected $type, the server sent message ${packet.messageNumber}", null)
        }
    }

    /** The next packet of the key exchange: NEWKEYS or one of the method's (30 to 49). */
    suspend fun expectKex(): ReceivedPacket {
        while (true) {
            val packet = owner.transport.codec.readPacket() ?: continue
            val number = packet.messageNumber
            if (number == MessageType.SSH_MSG_NEWKEYS.code.toInt() || number in 30 until 50) return packet
            if (number == 2 || number == 4) continue
            if (number == 1) throw SshException("The server disconnected during the handshake", null)
            throw SshException("Expected the key exchange, the server sent message $number", null)
        }
    }

    /** The connection's packet reader, from now on. */
    fun startReader() {
        val reader = ChannelPacketHandler(owner)
        reader.state.kexAlgorithm = kexName
        scope.launch { reader.run() }
    }

    /** Opens a session channel (RFC 4254 section 6.1); null when the server refuses it. */
    suspend fun openSession(): SshChannel? {
        val id = sessionChannelIds.getAndIncrement()
        val answer = CompletableDeferred<ChannelOpenConfirmed>()
        owner.pendingOpens[id] = answer
        val body = SshlibClient.sshString("session".toByteArray()) +
            ByteBuffer.allocate(12).putInt(id).putInt(CoroutineOwner.LOCAL_WINDOW_SIZE).putInt(CoroutineOwner.LOCAL_MAX_PACKET_SIZE).array()
        owner.sendPacket(body, CoroutineOwner.CHANNEL_OPEN)
        val open = try {
            answer.await()
        } catch (e: ChannelException2) {
            CoroutineOwner.logger.info("Session channel refused: " + e.message)
            return null
        }
        val channel = SshChannel(
            owner, ConnectionScope(scope.coroutineContext), id, open.senderChannel, open.maximumPacketSize,
            open.initialWindowSize, CoroutineOwner.LOCAL_WINDOW_SIZE, false, 0, false, ChannelStateMachine(),
        )
        owner.openChannels[id] = channel
        channel.startup()
        return channel
    }

    /** Ends the connection: SSH_MSG_DISCONNECT when it still runs, then the socket, the reader and the writer thread. */
    suspend fun close() {
        SshlibClient.links.remove(owner.transport)
        try {
            if (!owner.closed) owner.disconnect(BY_APPLICATION, "Closed by the user")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CoroutineOwner.logger.debug("Disconnect: $e")
        }
        try {
            stream.decodeFrom()
        } catch (e: Exception) {
            CoroutineOwner.logger.debug("Close: $e")
        }
        scope.cancel()
        executor.shutdown()
    }

    companion object {
        /** SSH_DISCONNECT_BY_APPLICATION (RFC 4253 section 11.1). */
        const val BY_APPLICATION = 11

        const val SESSION_CHANNEL_BASE = 1 shl 30

        /** A connection over [stream], its transport writing on a thread of its own. */
        fun open(stream: Decoder): SshlibLink {
            val executor = Executors.newSingleThreadExecutor { Thread(it, "sshlib-transport").apply { isDaemon = true } }
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val transport = SshTransport(
                scope,
                executor.asCoroutineDispatcher(),
                SshPacketCodec(stream),
                ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
            )
            return SshlibLink(stream, executor, scope, CoroutineOwner(transport)).also { SshlibClient.links[transport] = it }
        }
    }
}
