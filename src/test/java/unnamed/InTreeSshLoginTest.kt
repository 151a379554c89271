package unnamed

import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.kex.BuiltinDHFactories
import org.apache.sshd.server.ServerBuilder
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/**
 * The in-tree SSH transport ([SshlibSession] over [SshlibClient]) against a server on 127.0.0.1
 * that offers one key exchange, once for each that both sides offer: Debian's sshd for those
 * OpenSSH has, Apache MINA sshd for the rest (ML-KEM). The keys are exchanged, the user logs in
 * and a command's output comes back.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class InTreeSshLoginTest(private val kex: String) {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun methods(): List<Array<Any>> = SshlibClient.KEX_METHODS
            .filter { it in OpenSshd.kexAlgorithms || BuiltinDHFactories.fromFactoryName(it)?.isSupported == true }
            .map { arrayOf<Any>(it) }
    }

    private fun echo(profile: ConnectionUri): String {
        val session = SshlibSession()
        try {
            return runBlocking {
                session.connect(profile, 30000, null, null, null, false, null, emptyList(), null)
                String((session.openExecChannel("echo keys by $kex", 30000) as ExecResult).stdout)
            }
        } finally {
            session.disconnect()
        }
    }

    @Test
    fun exchangesKeysLogsInAndRunsACommand() {
        val output = if (kex in OpenSshd.kexAlgorithms) {
            OpenSshd(kex).use { echo(ConnectionUri("127.0.0.1", it.port, it.user, it.keyCredential())) }
        } else {
            val server = LoopbackSshd.start {
                keyExchangeFactories = listOf(ServerBuilder.DH2KEX.apply(BuiltinDHFactories.fromFactoryName(kex)))
                commandFactory = ProcessShellCommandFactory.INSTANCE
            }
            try {
                echo(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")))
            } finally {
                server.stop(true)
            }
        }
        assertEquals("keys by $kex\n", output)
    }
}
