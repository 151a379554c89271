package unnamed

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.util.buffer.ByteArrayBuffer
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sshlib engine's session ([SshlibSession] over the in-tree SSH protocol) against Apache MINA
 * sshd on 127.0.0.1: it logs in with a key, runs a command and ends; a refused host key stops it
 * before any credential is sent; a remote forward carries a connection, and a failing command's
 * stderr and exit status come back.
 */
@RunWith(RobolectricTestRunner::class)
class SshlibSessionTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val userKey = KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256)
    private val logins = AtomicInteger()
    private val server: SshServer = LoopbackSshd.start {
        commandFactory = ProcessShellCommandFactory.INSTANCE
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
        setPasswordAuthenticator { _, _, _ -> logins.incrementAndGet(); false }
        setPublickeyAuthenticator { user, key, _ ->
            logins.incrementAndGet()
            user == "alice" && ByteArrayBuffer().apply { putRawPublicKey(key) }.compactData.contentEquals(userKey.publicKeyBlob)
        }
    }
    private val session = SshlibSession()

    @After
    fun stop() {
        session.disconnect()
        server.stop(true)
    }

    private fun keyCredential(): KeyCredential {
        val privateKey = ByteArrayOutputStream().also { userKey.writePrivateKey(it) }.toByteArray()
        val publicKey = ByteArrayOutputStream().also { userKey.writePublicKey(it, "alice") }.toByteArray()
        return KeyCredential(privateKey, CharArray(0), publicKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun hostKeyHook(hook: suspend (Any?) -> Unit) = hook as kotlin.Function2<Any?, Any?, Any?>

    @Test
    fun logsInWithAKeyRunsACommandAndEnds() {
        val offered = ArrayList<Any?>()
        val profile = ConnectionUri("127.0.0.1", server.port, "alice", keyCredential())
        val result = runBlocking {
            val hostKey = session.connect(profile, 10000, null, null, null, false, null, emptyList(), hostKeyHook { offered.add(it) })
            assertSame(offered.single(), hostKey)
            assertTrue(session.isConnected())
            assertTrue(session.checkAlive(5000))
            session.openExecChannel("echo hello over sshlib", 10000) as ExecResult
        }
        assertEquals("hello over sshlib\n", String(result.stdout))

        session.disconnect()
        assertFalse(session.isConnected())
        assertFalse(runBlocking { session.checkAlive(1000) })
    }

    @Test
    fun aRemoteForwardCarriesAConnectionAndAFailingCommandReportsItsStatus() {
        val echo = ServerSocket(0)
        thread(isDaemon = true) { echo.accept().use { it.getInputStream().copyTo(it.getOutputStream()) } }
        val bindPort = ServerSocket(0).use { it.localPort }
        val profile = ConnectionUri("127.0.0.1", server.port, "alice", keyCredential())
        runBlocking { session.connect(profile, 10000, null, null, null, false, null, emptyList(), hostKeyHook { }) }

        session.addRemoteForward("127.0.0.1", bindPort, "127.0.0.1", echo.localPort)
        Socket("127.0.0.1", bindPort).use { socket ->
            socket.soTimeout = 10000
            socket.getOutputStream().write("ping over -R\n".toByteArray())
            assertEquals("ping over -R", socket.getInputStream().bufferedReader().readLine())
        }
        echo.close()

        val failed = runBlocking { session.openExecChannel("ls /no-such-dir-here", 10000) as ExecResult }
        assertEquals(2, failed.exitCode)
        assertTrue(failed.stderr, failed.stderr.contains("/no-such-dir-here"))
    }

    @Test
    fun aRefusedHostKeyStopsTheConnectionBeforeAnyCredential() {
        val refusal = SecurityException("host key changed")
        val profile = ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"))
        val e = assertThrows(SecurityException::class.java) {
            runBlocking { session.connect(profile, 10000, null, null, null, false, null, emptyList(), hostKeyHook { throw refusal }) }
        }
        assertSame(refusal, e)
        assertFalse(session.isConnected())
        assertEquals(0, logins.get())
    }
}
