package unnamed

import java.io.ByteArrayOutputStream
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
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/**
 * The in-tree SSH transport against Apache MINA sshd on 127.0.0.1, once for each key exchange both
 * sides offer: the connection's packet reader drives the machine through the key exchange (strict,
 * the reply, NEWKEYS both ways), alice logs in with her password, and a command's output comes back.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class InTreeSshLoginTest(private val kex: String) {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()

        /** The server's key exchanges that this side runs too. */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun methods(): List<Array<Any>> =
            SshServer.setUpDefaultServer().keyExchangeFactories.map { it.name }
                .filter { kexAlgorithmNamed(it) != null }
                .map { arrayOf<Any>(it) }
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())
    private val server: SshServer = LoopbackSshd.start { commandFactory = ProcessShellCommandFactory.INSTANCE }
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
        return ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
    }

    private suspend fun awaitState(name: String) =
        withTimeout(30000) { while (!machine.findStateByName(name).isActive) delay(10) }

    @Test
    fun exchangesKeysLogsInAndRunsACommand() {
        val output = runBlocking {
            owner.stateMachine = machine
            machine.config.offer = SshProtocolCoroutineTest.curve25519Offer().apply {
                kexAlgorithms = SshProtocolCoroutineTest.names(kex, "kex-strict-c-v00@openssh.com")
            }
            owner.hostKeyVerifier = HostKeyVerifier("127.0.0.1", server.port) { }
            val reader = ChannelPacketHandler(owner)
            // The version lines, then this side's KEXINIT (the version step's handler); the reader takes the rest.
            SshProtocolCoroutine(machine, 0)(SessionMessage(ServerVersionReceived(SshProtocolCoroutineTest.exchangeVersionLines(socket, owner.clientVersion))))
            scope.launch(Dispatchers.IO) { reader.run() }
            awaitState("WaitServiceAccept")
            assertEquals(kex, reader.state.kexAlgorithm)
            assertTrue(machine.strictKexGuard.value)

            owner.sendPacket(sshString("ssh-userauth"), 5)
            awaitState("Authenticating")
            assertTrue(machine.processEvent(BeginAuth(SshProtocolCoroutineTest.passwordRequest("secret"))))
            awaitState("PostAuthenticated")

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
            assertTrue(channel.sendRequest("exec", 1, 0, sshString("echo keys by $kex")))
            val received = ByteArrayOutputStream()
            while (true) received.write(channel.readBytes() ?: break)
            received.toString()
        }
        assertEquals("keys by $kex\n", output)
    }
}
