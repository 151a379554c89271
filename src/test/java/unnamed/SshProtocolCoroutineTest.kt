package unnamed

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Base64
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.util.buffer.ByteArrayBuffer
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.server.auth.WelcomeBannerPhase
import org.junit.Assert.assertFalse
import ru.nsk.kstatemachine.state.activeStates
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.pubkey.PublickeyAuthenticator
import java.security.KeyPairGenerator
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The in-tree SSH transport's key exchange against Apache MINA sshd on 127.0.0.1: the handlers of
 * [SshProtocolCoroutine] take the server's version and its curve25519 reply, and the connection's
 * host-key check decides before any credential goes out.
 */
@RunWith(RobolectricTestRunner::class)
class SshProtocolCoroutineTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()

        fun names(vararg names: String) = NameList(BinaryBuffer(), 0).apply { this.names = names.toMutableList() }

        /** This side's offer: curve25519, ecdsa-sha2-nistp256, aes128-ctr, hmac-sha2-256, no compression. */
        fun curve25519Offer() = ChannelWindowHandler(BinaryBuffer()).apply {
            kexAlgorithms = names("curve25519-sha256")
            serverHostKeyAlgorithms = names("ecdsa-sha2-nistp256")
            encryptionClientToServer = names("aes128-ctr")
            encryptionServerToClient = names("aes128-ctr")
            macClientToServer = names("hmac-sha2-256")
            macServerToClient = names("hmac-sha2-256")
            compressionClientToServer = names("none")
            compressionServerToClient = names("none")
            languagesClientToServer = names()
            languagesServerToClient = names()
        }

        /** alice's SSH_MSG_USERAUTH_REQUEST for the "password" method (RFC 4252 section 8). */
        fun passwordRequest(password: String) = SshUserAuth(BinaryBuffer()).apply {
            connection = LengthPrefixedString.toAsciiByteString("alice")
            context = LengthPrefixedString.toAsciiByteString("ssh-connection")
            request = LengthPrefixedString.toAsciiByteString("password")
            setDelegate(MessageHeader(BinaryBuffer()).apply { value = LengthPrefixedString.toAsciiByteString(password) })
            // Checked before it is written: the method's body must match its name.
            validate()
            reset()
        }

        /** Sends [clientVersion] on [socket] and reads the server's identification line. */
        fun exchangeVersionLines(socket: Socket, clientVersion: String): VersionLineCodec {
            socket.getOutputStream().write((clientVersion + "\r\n").toByteArray())
            return readVersionLine(socket)
        }

        /** The server's identification line on [socket]. */
        fun readVersionLine(socket: Socket): VersionLineCodec {
            val line = ByteArrayOutputStream()
            while (true) {
                val b = socket.getInputStream().read()
                if (b < 0 || b == '\n'.code) break
                line.write(b)
            }
            return VersionLineCodec(BinaryBuffer()).apply { versionString = line.toString().removePrefix("SSH-") }
        }
    }

    /** The socket as the codec's byte stream; what is written is kept too (packets are plain before NEWKEYS). */
    private class SocketStream(val socket: Socket) : Decoder {
        val written = ByteArrayOutputStream()

        override suspend fun decodeAt(index: Int): ByteArray {
            val bytes = socket.getInputStream().readNBytes(index)
            if (bytes.size < index) throw EOFException("connection closed")
            return bytes
        }

        override suspend fun decode(bytes: ByteArray) {
            synchronized(written) { written.write(bytes) }
            socket.getOutputStream().write(bytes)
            socket.getOutputStream().flush()
        }

        override suspend fun decodeFrom() = socket.close()

        /** The message numbers of the packets written so far, each with its body. */
        fun sent(): List<Pair<Int, ByteBuffer>> {
            val bytes = ByteBuffer.wrap(synchronized(written) { written.toByteArray() })
            val packets = ArrayList<Pair<Int, ByteBuffer>>()
            while (bytes.hasRemaining()) {
                val length = bytes.int
                val padding = bytes.get().toInt()
                val payload = ByteArray(length - padding - 1).also { bytes.get(it) }
                bytes.position(bytes.position() + padding)
                packets.add(payload[0].toInt() to ByteBuffer.wrap(payload, 1, payload.size - 1))
            }
            return packets
        }
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())
    private val userKey = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
    private val server: SshServer = LoopbackSshd.start {
        publickeyAuthenticator = PublickeyAuthenticator { user, key, _ -> user == "alice" && key.encoded.contentEquals(userKey.public.encoded) }
        commandFactory = ProcessShellCommandFactory.INSTANCE
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
        CoreModuleProperties.WELCOME_BANNER.set(this, "Loopback sshd for tests")
        CoreModuleProperties.WELCOME_BANNER_PHASE.set(this, WelcomeBannerPhase.FIRST_REQUEST)
    }
    private val socket = Socket("127.0.0.1", server.port)
    private val stream = SocketStream(socket)
    private val owner = CoroutineOwner(
        SshTransport(
            scope,
            executor.asCoroutineDispatcher(),
            SshPacketCodec(stream),
            ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
        ),
    )
    private val machine = SshStateMachine(SshSessionContext(SshConnection(false).apply { target = owner }))

    @After
    fun stop() {
        owner.scope?.cancel()
        scope.cancel()
        executor.shutdownNow()
        socket.close()
        server.stop(true)
    }


    /** The server's host key as the key-exchange reply carries it. */
    private fun serverHostKeyBlob(): ByteArray {
        val key = server.keyPairProvider.loadKeys(null).single().public
        return ByteArrayBuffer().apply { putRawPublicKey(key) }.compactData
    }

    /**
     * Version exchange and KEXINIT through the handlers, then the curve25519 exchange up to the
     * server's reply, which the reply handler (label 2) takes.
     */
    private fun exchangeKeys() = runBlocking {
        kexInits()
        machine.handleKexStart()
        kexReply()
    }

    /**
     * Version exchange and KEXINIT through the handlers (through the machine's CONNECT and version
     * steps when [throughMachine]), up to the server's KEXINIT, which it gives; the exchange
     * negotiated is curve25519.
     */
    private suspend fun kexInits(throughMachine: Boolean = false): ChannelWindowHandler {
        machine.config.offer = curve25519Offer()
        if (throughMachine) {
            assertTrue(machine.processEvent(ConnectHandler))
            assertTrue(machine.processEvent(ServerVersionReceived(readVersionLine(socket))))
        } else {
            SshProtocolCoroutine(machine, 0)(SessionMessage(ServerVersionReceived(exchangeVersionLines(socket, owner.clientVersion))))
        }
        assertTrue(owner.serverVersion!!.startsWith("SSH-2.0-"))

        val kexInit = owner.transport.codec.readPacket()!!
        assertEquals(MessageType.SSH_MSG_KEXINIT, kexInit.payload.type)
        owner.serverKexInit = byteArrayOf(20) + kexInit.payload.rawBytes
        val serverKexInit = kexInit.payload.body as ChannelWindowHandler
        assertEquals("curve25519-sha256", machine.config.negotiate(serverKexInit))
        return serverKexInit
    }

    /** The server's curve25519 reply, which the reply handler (label 2) takes. */
    private suspend fun kexReply() {
        val reply = owner.transport.codec.readPacket()!!
        assertEquals(MessageType.SSH_MSG_KEXDH_REPLY, reply.payload.type)
        SshProtocolCoroutine(machine, 2)(SessionMessage(DhReplyReceived(KexReply.read(reply.payload.rawBytes))))
    }

    @Test
    fun theServersSignatureOverTheExchangeHashVerifiesAndItsHostKeyIsOffered() {
        val offered = ArrayList<KnownHostEntry>()
        owner.hostKeyVerifier = HostKeyVerifier("127.0.0.1", server.port) { offered.add(it) }
        exchangeKeys()

        val entry = offered.single()
        assertEquals("ecdsa-sha2-nistp256", entry.keyType)
        assertArrayEquals(serverHostKeyBlob(), Base64.getDecoder().decode(entry.publicKeyBase64))
        assertNotNull(owner.exchangeHash)
        assertSame(owner.exchangeHash, owner.sessionId)
        assertEquals(listOf(20, 30), stream.sent().map { it.first })
        assertTrue(!owner.closed)
    }

    @Test
    fun aRefusedHostKeyDisconnectsBeforeAnythingElseIsSent() {
        val refusal = SecurityException("host key changed")
        owner.hostKeyVerifier = HostKeyVerifier("127.0.0.1", server.port) { throw refusal }
        val e = assertThrows(SecurityException::class.java) { exchangeKeys() }
        assertSame(refusal, e)

        val sent = stream.sent()
        assertEquals(listOf(20, 30, 1), sent.map { it.first })
        assertEquals(CoroutineOwner.HOST_KEY_NOT_VERIFIABLE, sent.last().second.int)
        assertTrue(owner.closed)
        assertNull(owner.sessionId)
    }

    private fun sshString(text: String): ByteArray {
        val bytes = text.toByteArray()
        return ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
    }

    /** The next packet from the server, or a failure naming what came instead of [type]. */
    private suspend fun expect(type: Int): ReceivedPacket {
        val packet = owner.transport.codec.readPacket()!!
        assertEquals(type.toLong(), packet.payload.type.code)
        return packet
    }

    /** Keys exchanged and alice logged in through the machine (the server's banner passed over). */
    private suspend fun login() = assertEquals(52, machineLogin("secret"))

    private fun ByteBuffer.sshString(): String = String(ByteArray(int).also { get(it) })

    /**
     * What the connection's reader does while the machine authenticates: the server's banner,
     * then its USERAUTH_SUCCESS or USERAUTH_FAILURE, each handed to the machine. Gives the reply's number.
     */
    private suspend fun authReply(): Int {
        while (true) {
            val packet = owner.transport.codec.readPacket()!!
            val body = ByteBuffer.wrap(packet.payload.rawBytes)
            when (val type = packet.payload.type.code.toInt()) {
                53 -> assertTrue(machine.processEvent(UserauthBanner(body.sshString(), body.sshString())))
                52 -> return type.also { assertTrue(machine.awaitServiceDone()) }
                51 -> return type.also { assertTrue(machine.processEvent(UserauthFailure(body.sshString().split(','), body.get() != 0.toByte()))) }
                else -> throw AssertionError("unexpected packet $type during user auth")
            }
        }
    }

    /**
     * Keys exchanged through the machine's key-exchange states (its KEXINIT step sends this side's
     * exchange packet, its reply step checks the server's reply and sends NEWKEYS, its host-key step
     * switches the keys out on, the server's NEWKEYS the keys in), the user-auth service accepted
     * through it, then alice's password request sent by its BEGIN_AUTHENTICATION step.
     */
    private suspend fun machineLogin(password: String) = machineLogin { passwordRequest(password) }

    private suspend fun machineLogin(authRequest: () -> SshUserAuth): Int {
        assertTrue(machine.handleMessage(kexInits(throughMachine = true)))
        val reply = EcdhReply(BinaryBuffer(byteArrayOf(31) + expect(31).payload.rawBytes)).apply { decode() }
        assertTrue(machine.awaitReply(reply.body as EcdhReplyBody))
        expect(21)
        assertTrue(machine.awaitRekeyDone())
        owner.sendPacket(sshString("ssh-userauth"), 5)
        assertTrue(machine.awaitUserauthService(ByteBuffer.wrap(expect(6).payload.rawBytes).sshString()))
        assertTrue(machine.processEvent(BeginAuth(authRequest())))
        // One request at a time: a second waits until the first is answered.
        assertFalse(machine.processEvent(BeginAuth(authRequest())))
        return authReply()
    }

    private fun block(bytes: ByteArray) = SeqBlock(null).apply { payload = bytes; payloadLength = bytes.size.toLong() }

    /** alice's "publickey" request with her Ed25519 key (RFC 8709), signed when the machine sends it. */
    private fun publicKeyRequest() = SshUserAuth(BinaryBuffer()).apply {
        connection = LengthPrefixedString.toAsciiByteString("alice")
        context = LengthPrefixedString.toAsciiByteString("ssh-connection")
        request = LengthPrefixedString.toAsciiByteString("publickey")
        val rawKey = userKey.public.encoded.copyOfRange(12, 44)
        setDelegate(PublicKeyAuth(BinaryBuffer()).apply {
            algorithm = block("ssh-ed25519".toByteArray())
            keyBlob = block(sshString("ssh-ed25519") + ByteBuffer.allocate(36).putInt(32).put(rawKey).array())
            key = userKey.private
        })
        validate()
        reset()
    }

    /** The innermost active state. */
    private fun activeState() = machine.machine.activeStates().single { state -> state.states.none { it.isActive } }.name

    @Test
    fun theAuthMachineLogsInWithAPasswordAndTakesTheBanner() {
        assertEquals(52, runBlocking { machineLogin("secret") })
        assertEquals("Authenticated", activeState())
        assertFalse(machine.authRequestPending)
        assertEquals("Loopback sshd for tests", machine.config.banner?.trim())
    }

    @Test
    fun theAuthMachineLogsInWithAnEd25519KeySignedOverTheSessionId() {
        assertEquals(52, runBlocking { machineLogin(::publicKeyRequest) })
        assertEquals("Authenticated", activeState())
    }

    @Test
    fun aRefusedPasswordLeavesTheMachineReadyForTheNextRequest() {
        assertEquals(51, runBlocking { machineLogin("wrong") })
        assertEquals("AuthenticationReady", activeState())
        assertFalse(machine.authRequestPending)
        assertTrue("password" in machine.lastAuthFailure!!.methods)
        assertFalse(machine.lastAuthFailure!!.partialSuccess)

        runBlocking {
            assertTrue(machine.processEvent(BeginAuth(passwordRequest("secret"))))
            assertEquals(52, authReply())
        }
        assertEquals("Authenticated", activeState())
    }

    @Test
    fun aSessionChannelRunsACommandAndItsOutputComesBack() {
        val connection = machine.config
        val output = runBlocking {
            login()

            // The session channel: its confirmation goes through the handler (label 14).
            val opened = kotlinx.coroutines.CompletableDeferred<ChannelOpenConfirmed>()
            owner.pendingOpens[0] = opened
            owner.sendPacket(sshString("session") + ByteBuffer.allocate(12).putInt(0).putInt(65536).putInt(32768).array(), 90)
            val confirmation = expect(91)
            SshProtocolCoroutine(machine, 14)(SessionMessage(CloseEventReceived(ChannelOpenConfirmed.read(confirmation.payload.rawBytes))))
            val open = opened.await()
            val channel = SshChannel(
                connection, ConnectionScope(scope.coroutineContext), 0, open.senderChannel, open.maximumPacketSize,
                open.initialWindowSize, 65536, false, 0, false, ChannelStateMachine(),
            )
            channel.startup()

            // What the connection's reader does for a channel: its data, EOF, CLOSE and request replies.
            scope.launch(Dispatchers.IO) {
                while (true) {
                    val packet = owner.transport.codec.readPacket() ?: continue
                    val body = packet.payload.rawBytes
                    when (packet.payload.type) {
                        MessageType.SSH_MSG_CHANNEL_DATA -> packet.payload.channelData.data.payload.let { channel.handleData(it.size) { it } }
                        MessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST -> channel.handleWindowAdjust(ByteBuffer.wrap(body, 4, 4).int.toLong())
                        MessageType.SSH_MSG_CHANNEL_EOF -> channel.handleEof()
                        MessageType.SSH_MSG_CHANNEL_SUCCESS -> connection.pendingRequests[open.senderChannel]?.complete(true)
                        MessageType.SSH_MSG_CHANNEL_FAILURE -> connection.pendingRequests[open.senderChannel]?.complete(false)
                        MessageType.SSH_MSG_CHANNEL_CLOSE -> return@launch channel.handleClose()
                        else -> {}
                    }
                }
            }
            assertTrue(channel.sendRequest("exec", 1, 0, sshString("echo hello from sshd")))
            val received = ByteArrayOutputStream()
            while (true) received.write(channel.readBytes() ?: break)
            received.toString()
        }
        assertEquals("hello from sshd\n", output)
    }

    @Test
    fun aDirectChannelReachesALoopbackEchoServer() {
        val echo = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread(isDaemon = true) { echo.accept().use { it.getInputStream().transferTo(it.getOutputStream()) } }
        val reply = runBlocking {
            login()
            val opening = async(start = CoroutineStart.UNDISPATCHED) { owner.openDirectChannel("127.0.0.1", echo.localPort, "127.0.0.1", 40000) }
            // The confirmation goes through the handler (label 14), as the connection's reader hands it on.
            SshProtocolCoroutine(machine, 14)(SessionMessage(CloseEventReceived(ChannelOpenConfirmed.read(expect(91).payload.rawBytes))))
            val open = opening.await()!!
            val channel = SshChannel(
                machine.config, ConnectionScope(scope.coroutineContext), open.recipientChannel, open.senderChannel,
                open.maximumPacketSize, open.initialWindowSize, 65536, false, 0, false, ChannelStateMachine(),
            )
            channel.startup()
            scope.launch(Dispatchers.IO) {
                while (true) {
                    val packet = owner.transport.codec.readPacket() ?: continue
                    if (packet.payload.type == MessageType.SSH_MSG_CHANNEL_DATA) packet.payload.channelData.data.payload.let { channel.handleData(it.size) { it } }
                }
            }
            channel.writeBytes("ping".toByteArray())
            String(channel.readBytes()!!)
        }
        echo.close()
        assertEquals("ping", reply)
    }

    @Test
    fun aRefusedDirectChannelGivesNull() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val result = runBlocking {
            login()
            val opening = async(start = CoroutineStart.UNDISPATCHED) { owner.openDirectChannel("127.0.0.1", closedPort, "127.0.0.1", 40000) }
            SshProtocolCoroutine(machine, 15)(SessionMessage(SaveEventReceived(ChannelOpenFailure.read(expect(92).payload.rawBytes))))
            opening.await()
        }
        assertNull(result)
        assertTrue(owner.pendingOpens.isEmpty())
    }

    @Test
    fun aSocksConnectThroughTheDynamicForwardReachesALoopbackEchoServer() {
        val echo = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread(isDaemon = true) { echo.accept().use { it.getInputStream().transferTo(it.getOutputStream()) } }
        val reply = runBlocking {
            login()
            // The connection's reader: channel open replies through their handlers, the rest to the open channel.
            scope.launch(Dispatchers.IO) {
                while (true) {
                    val packet = owner.transport.codec.readPacket() ?: continue
                    val body = packet.payload.rawBytes
                    fun channel() = owner.openChannels[ByteBuffer.wrap(body).int]
                    when (packet.payload.type) {
                        MessageType.SSH_MSG_CHANNEL_OPEN_CONFIRMATION ->
                            SshProtocolCoroutine(machine, 14)(SessionMessage(CloseEventReceived(ChannelOpenConfirmed.read(body))))
                        MessageType.SSH_MSG_CHANNEL_DATA -> packet.payload.channelData.let { data ->
                            val bytes = data.data.payload
                            owner.openChannels[data.recipientChannel.toInt()]?.handleData(bytes.size) { bytes }
                        }
                        MessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST -> channel()?.handleWindowAdjust(ByteBuffer.wrap(body, 4, 4).int.toLong())
                        MessageType.SSH_MSG_CHANNEL_EOF -> channel()?.handleEof()
                        MessageType.SSH_MSG_CHANNEL_CLOSE -> channel()?.handleClose()
                        else -> {}
                    }
                }
            }
            val forward = OrientationLookup().connectAsync(scope, owner, java.net.InetSocketAddress("127.0.0.1", 0))
            val echoed = kotlinx.coroutines.withContext(Dispatchers.IO) {
                val socks = java.net.Proxy(java.net.Proxy.Type.SOCKS, java.net.InetSocketAddress("127.0.0.1", forward.count))
                Socket(socks).use { socket ->
                    socket.soTimeout = 10000
                    socket.connect(java.net.InetSocketAddress("127.0.0.1", echo.localPort), 10000)
                    socket.getOutputStream().write("through SOCKS".toByteArray())
                    String(socket.getInputStream().readNBytes(13))
                }
            }
            forward.fetchNext()
            echoed
        }
        echo.close()
        assertEquals("through SOCKS", reply)
    }

    @Test
    fun aSocksClientWithoutAnAcceptableMethodIsRefusedAndNoChannelOpens() {
        val (reply, end) = runBlocking {
            val forward = OrientationLookup().connectAsync(scope, owner, java.net.InetSocketAddress("127.0.0.1", 0))
            val answer = kotlinx.coroutines.withContext(Dispatchers.IO) {
                Socket("127.0.0.1", forward.count).use { socket ->
                    socket.soTimeout = 10000
                    // SOCKS5 offering username/password only.
                    socket.getOutputStream().write(byteArrayOf(5, 1, 2))
                    socket.getInputStream().readNBytes(2) to socket.getInputStream().read()
                }
            }
            forward.fetchNext()
            answer
        }
        assertArrayEquals(byteArrayOf(5, -1), reply)
        assertEquals(-1, end)
        assertTrue(owner.pendingOpens.isEmpty())
    }
}
