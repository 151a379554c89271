package unnamed

import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.concurrent.thread
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import ru.nsk.kstatemachine.state.activeStates
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The connection's packet reader ([ChannelPacketHandler] over [processPacket]) against Apache MINA
 * sshd on 127.0.0.1: after keys and login, a session channel's command output comes back through
 * it; a packet the state machine refuses stops the processing.
 */
@RunWith(RobolectricTestRunner::class)
class PacketProcessorTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())
    private val server: SshServer = LoopbackSshd.start {
        commandFactory = ProcessShellCommandFactory.INSTANCE
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
    }
    private val socket = Socket("127.0.0.1", server.port)
    private val owner = CoroutineOwner(
        SshTransport(
            scope,
            executor.asCoroutineDispatcher(),
            SshPacketCodec(SocketDecoder(socket)),
            ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
        ),
    )
    private val machine = SshStateMachine(SshSessionContext(SshConnection(false).apply { target = owner }))
    private val reader = ChannelPacketHandler(owner)

    @After
    fun stop() {
        owner.scope?.cancel()
        scope.cancel()
        executor.shutdownNow()
        socket.close()
        server.stop(true)
    }

    private fun sshString(text: String): ByteArray {
        val bytes = text.toByteArray()
        return ByteArray(4 + bytes.size).also { ByteBuffer.wrap(it).putInt(bytes.size).put(bytes) }
    }

    private suspend fun awaitState(name: String) =
        withTimeout(10000) { while (machine.machine.activeStates().none { it.name == name }) delay(10) }

    /**
     * Keys exchanged (curve25519, aes128-ctr, hmac-sha2-256: the reader hands the server's KEXINIT,
     * reply and NEWKEYS to the machine) and the user-auth service accepted.
     */
    private suspend fun serviceAccepted() {
        owner.stateMachine = machine
        machine.config.offer = SshProtocolCoroutineTest.curve25519Offer()
        owner.hostKeyVerifier = HostKeyVerifier("127.0.0.1", server.port) { }
        assertTrue(machine.processEvent(ConnectHandler))
        assertTrue(machine.processEvent(ServerVersionReceived(SshProtocolCoroutineTest.readVersionLine(socket))))
        scope.launch(Dispatchers.IO) { reader.run() }
        awaitState("WaitService")
        owner.sendPacket(sshString("ssh-userauth"), 5)
        awaitState("AuthenticationReady")
    }

    /** alice's password request, sent by the machine's BEGIN_AUTHENTICATION step once the last is answered. */
    private suspend fun sendPassword(password: String) {
        withTimeout(10000) { while (machine.authRequestPending) delay(10) }
        assertTrue(machine.processEvent(BeginAuth(SshProtocolCoroutineTest.passwordRequest(password))))
    }

    /** [serviceAccepted], then alice logged in. */
    private suspend fun login() {
        serviceAccepted()
        sendPassword("secret")
        awaitState("Authenticated")
    }

    @Test
    fun aSessionChannelsOutputComesBackThroughTheReader() {
        val output = runBlocking {
            login()
            exec("echo through the reader")
        }
        assertEquals("through the reader\n", output)
    }

    /** Runs [command] on a session channel of the logged-in connection; gives its output. */
    private suspend fun exec(command: String): String {
        val opened = CompletableDeferred<ChannelOpenConfirmed>()
        owner.pendingOpens[0] = opened
        owner.sendPacket(sshString("session") + ByteBuffer.allocate(12).putInt(0).putInt(65536).putInt(32768).array(), 90)
        val open = opened.await()
        val channel = SshChannel(
            owner, ConnectionScope(scope.coroutineContext), 0, open.senderChannel, open.maximumPacketSize,
            open.initialWindowSize, 65536, false, 0, false, ChannelStateMachine(),
        )
        owner.openChannels[0] = channel
        channel.startup()
        assertTrue(channel.sendRequest("exec", 1, 0, sshString(command)))
        val received = ByteArrayOutputStream()
        while (true) received.write(channel.readBytes() ?: break)
        return received.toString()
    }

    @Test
    fun aReKeyRunsThroughTheReaderAndTheSessionGoesOn() {
        runBlocking {
            login()
            val sessionId = owner.sessionId
            // What the re-key timer (TimerRekeyTask) does when it fires.
            assertTrue(machine.awaitKexStart())
            withTimeout(10000) { while (owner.rekeyInProgress || !machine.postAuthenticated.isActive) delay(10) }
            assertTrue(owner.exchangeHash !== sessionId)
            assertEquals(sessionId, owner.sessionId)
        }
        assertEquals("through the reader\n", runBlocking { exec("echo through the reader") })
    }

    @Test
    fun userAuthRepliesReachTheMachineThroughTheReader() {
        runBlocking {
            serviceAccepted()
            sendPassword("wrong")
            withTimeout(10000) { while (machine.lastAuthFailure == null) delay(10) }
            assertTrue("password" in machine.lastAuthFailure!!.methods)
            sendPassword("secret")
            awaitState("Authenticated")
        }
    }

    @Test
    fun aSocksConnectThroughTheSessionsDynamicForwardGoesThroughTheReader() {
        val echo = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) { echo.accept().use { it.getInputStream().transferTo(it.getOutputStream()) } }
        val reply = runBlocking {
            login()
            val session = UsbHandle(owner.transport)
            val forward = UsbHandle.openDynamic(session, "127.0.0.1", 0)!!
            val echoed = withContext(Dispatchers.IO) {
                Socket(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", forward.count()))).use { socket ->
                    socket.soTimeout = 10000
                    socket.connect(InetSocketAddress("127.0.0.1", echo.localPort), 10000)
                    socket.getOutputStream().write("through SOCKS".toByteArray())
                    String(socket.getInputStream().readNBytes(13))
                }
            }
            UsbHandle.close(forward)
            echoed
        }
        echo.close()
        assertEquals("through SOCKS", reply)
    }

    @Test
    fun aKexPacketForNoNegotiatedMethodDuringAStrictExchangeIsRefused() {
        machine.strictKexGuard.value = true
        owner.stateMachine = machine
        val packet = SshPacket(BinaryBuffer(byteArrayOf(31, 0, 0, 0, 0))).apply {
            isChannelMessage = true
            decode()
        }
        val e = assertThrows(SshProtocolException::class.java) {
            runBlocking {
                processPacket(31, packet.type, owner.transport, reader, ReceivedPacket(packet, 3, 31), ReadMessage(packet), 3, null)
            }
        }
        assertEquals(6, e.reason)
    }
}
