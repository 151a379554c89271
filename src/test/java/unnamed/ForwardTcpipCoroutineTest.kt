package unnamed

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.forward.DefaultForwarder
import org.apache.sshd.common.forward.ForwarderFactory
import org.apache.sshd.common.util.net.SshdSocketAddress
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first commit's remote forward ([ForwardTcpipCoroutine], ssh -R port:127.0.0.1:port) over the
 * sshlib engine against MINA sshd: a connection to the server's listener reaches a server on this
 * side's loopback. Both sides share one host here, so the sshd listens on 127.0.0.2 instead of
 * localhost, leaving 127.0.0.1:port to the local server.
 */
@RunWith(RobolectricTestRunner::class)
class ForwardTcpipCoroutineTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val server: SshServer = LoopbackSshd.start {
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
        forwarderFactory = ForwarderFactory { service ->
            object : DefaultForwarder(service) {
                override fun localPortForwardingRequested(local: SshdSocketAddress): SshdSocketAddress =
                    super.localPortForwardingRequested(SshdSocketAddress("127.0.0.2", local.port))
            }
        }
        setPasswordAuthenticator { user, password, _ -> user == "alice" && password == "secret" }
    }
    private val session = SshlibSession()

    @After
    fun stop() {
        session.disconnect()
        server.stop(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun trustAll(hook: suspend (Any?) -> Unit) = hook as kotlin.Function2<Any?, Any?, Any?>

    @Test
    fun aRemoteForwardReachesALocalServer() {
        val local = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) { local.accept().use { it.getOutputStream().write("HELLO ".toByteArray() + it.getInputStream().readNBytes(4)) } }
        val profile = ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"))
        runBlocking {
            session.connect(profile, 10000, null, null, null, false, null, emptyList(), trustAll { })
            val connection = (session.requireSession()!!.connection as SshTransport).reader!!.owner
            ForwardTcpipCoroutine(connection, local.localPort).run()
        }

        Socket("127.0.0.2", local.localPort).use { socket ->
            socket.soTimeout = 10000
            socket.getOutputStream().write("ping".toByteArray())
            assertEquals("HELLO ping", String(socket.getInputStream().readNBytes(10)))
        }
        local.close()
    }
}
