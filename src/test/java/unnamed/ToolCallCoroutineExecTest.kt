package unnamed

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.util.buffer.ByteArrayBuffer
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ToolCallCoroutine variant 2, the sshlib engine's exec body, as a session runs a command
 * ([SshlibSession.openExecChannel]) against Apache MINA sshd on 127.0.0.1: stdout and stderr come
 * back apart with the exit status, and a command outlasting its time limit ends in a timeout.
 */
@RunWith(RobolectricTestRunner::class)
class ToolCallCoroutineExecTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val userKey = KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256)
    private val server: SshServer = LoopbackSshd.start {
        commandFactory = ProcessShellCommandFactory.INSTANCE
        setPublickeyAuthenticator { user, key, _ ->
            user == "alice" && ByteArrayBuffer().apply { putRawPublicKey(key) }.compactData.contentEquals(userKey.publicKeyBlob)
        }
    }
    private val session = SshlibSession()

    @After
    fun stop() {
        session.disconnect()
        server.stop(true)
    }

    private fun connect() {
        val privateKey = ByteArrayOutputStream().also { userKey.writePrivateKey(it) }.toByteArray()
        val publicKey = ByteArrayOutputStream().also { userKey.writePublicKey(it, "alice") }.toByteArray()
        val profile = ConnectionUri("127.0.0.1", server.port, "alice", KeyCredential(privateKey, CharArray(0), publicKey))
        runBlocking { session.connect(profile, 10000, null, null, null, false, null, emptyList(), hostKeyHook { }) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun hostKeyHook(hook: suspend (Any?) -> Unit) = hook as kotlin.Function2<Any?, Any?, Any?>

    @Test(timeout = 60000)
    fun bothStreamsComeBackApartWithTheExitStatus() {
        connect()
        val result = runBlocking { session.openExecChannel("echo to-out; echo to-err >&2; exit 3", 10000) as ExecResult }
        assertEquals("to-out\n", String(result.stdout))
        assertEquals("to-err\n", result.stderr)
        assertEquals(3, result.exitCode)
    }

    @Test(timeout = 60000)
    fun aCommandOutlastingItsLimitTimesOut() {
        connect()
        val started = System.nanoTime()
        val error = assertThrows(TimeoutException::class.java) { runBlocking { session.openExecChannel("sleep 20", 500) } }
        assertTrue(error.message!!.contains("500 ms"))
        assertTrue((System.nanoTime() - started) / 1_000_000 < 15000)
    }
}
