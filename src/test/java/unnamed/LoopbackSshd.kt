package unnamed

import java.security.KeyPairGenerator
import java.security.Security
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.sftp.server.SftpSubsystemFactory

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

    /** A server whose SFTP subsystem serves [root] as "/". */
    fun startSftp(root: Path): SshServer = start {
        subsystemFactories = listOf(SftpSubsystemFactory())
        fileSystemFactory = VirtualFileSystemFactory(root)
    }

    /** [client] logged in to [server] as alice, with an SftpFileSystem over its SFTP channel. */
    fun sftpFileSystem(client: SshClient, server: SshServer): SftpFileSystem {
        runBlocking {
            client.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), null, emptyList(), { }, null)
        }
        val sftp = client.openSftp()
        return SftpFileSystem(ChannelHolder2 { sftp }, client)
    }

    fun noteProviders() {
        bouncyCastleWasInstalled = Security.getProvider("BC") != null
    }

    fun restoreProviders() {
        if (!bouncyCastleWasInstalled) Security.removeProvider("BC")
    }
}
