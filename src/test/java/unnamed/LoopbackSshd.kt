package unnamed

import java.security.KeyPairGenerator
import java.security.Security
import org.apache.sshd.server.SshServer

/**
 * Apache MINA sshd on 127.0.0.1 (a free port) for the file tests: user "alice", password
 * "secret", configured further by [configure]. MINA installs BouncyCastle process-wide, so
 * [noteProviders] before and [restoreProviders] after a test class leave the providers as they were.
 */
object LoopbackSshd {
    private var bouncyCastleWasInstalled = false

    fun start(configure: SshServer.() -> Unit): SshServer {
        val hostKey = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        return SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            port = 0
            setKeyPairProvider { listOf(hostKey) }
            setPasswordAuthenticator { user, password, _ -> user == "alice" && password == "secret" }
            configure()
            start()
        }
    }

    fun noteProviders() {
        bouncyCastleWasInstalled = Security.getProvider("BC") != null
    }

    fun restoreProviders() {
        if (!bouncyCastleWasInstalled) Security.removeProvider("BC")
    }
}
