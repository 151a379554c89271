package unnamed

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import kotlin.concurrent.thread

/**
 * Debian's OpenSSH server (/usr/sbin/sshd, openssh-server) on 127.0.0.1 (a free port) for one test:
 * a host key made by ssh-keygen, its key exchanges limited to [kexAlgorithms] (a comma list), and
 * the user this process runs as ([user]) let in with [userKey] alone, or, given [caLine], also with a
 * certificate of that CA for the principal alice; its sessions' tmux server kept in [dir] (TMUX_TMPDIR).
 * [dir] is also their HOME, so the machine user's start-up files don't run in them (root's .bashrc
 * may run a pyenv rehash, whose lock a session ended during it leaves, and each later shell waits 60 s).
 * [close] stops it and removes its files.
 */
class OpenSshd(kexAlgorithms: String, caLine: String? = null) : Closeable {
    companion object {
        /** The key exchanges this OpenSSH build runs (`ssh -Q kex`). */
        val kexAlgorithms: Set<String> by lazy {
            ProcessBuilder("ssh", "-Q", "kex").start().inputStream.bufferedReader().readLines().toSet()
        }
    }

    val dir: File = Files.createTempDirectory("sshd").toFile()
    val user: String = System.getProperty("user.name")
    val userKey: KeyPair = KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256)
    val port: Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    private val process: Process

    init {
        val hostKey = File(dir, "host_key")
        check(ProcessBuilder("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", hostKey.path).start().waitFor() == 0)
        File(dir, "authorized_keys").outputStream().use { userKey.writePublicKey(it, user) }
        val config = File(dir, "sshd_config")
        config.writeText(
            """
            ListenAddress 127.0.0.1:$port
            HostKey ${hostKey.path}
            AuthorizedKeysFile ${dir.path}/authorized_keys
            PidFile none
            StrictModes no
            UsePAM no
            PasswordAuthentication no
            KbdInteractiveAuthentication no
            PermitRootLogin prohibit-password
            KexAlgorithms $kexAlgorithms
            Subsystem sftp internal-sftp
            SetEnv TMUX_TMPDIR=${dir.path} HOME=${dir.path}
            """.trimIndent() + "\n" + (caLine?.let { "TrustedUserCAKeys ${dir.path}/ca.pub\nAuthorizedPrincipalsFile ${dir.path}/principals\n" } ?: ""),
        )
        caLine?.let { File(dir, "ca.pub").writeText("$it\n"); File(dir, "principals").writeText("alice\n") }
        // Run as root, sshd wants its privilege-separation directory.
        if (user == "root") File("/run/sshd").mkdirs()
        process = ProcessBuilder("/usr/sbin/sshd", "-D", "-e", "-f", config.path).redirectErrorStream(true).start()
        val log = process.inputStream.bufferedReader()
        val seen = StringBuilder()
        while (true) {
            val line = log.readLine() ?: throw IllegalStateException("sshd ended: $seen")
            seen.appendLine(line)
            if (line.startsWith("Server listening on")) break
        }
        // The rest of its log is read, so sshd never blocks on a full pipe.
        thread(isDaemon = true) { log.forEachLine { } }
    }

    /** [userKey] as a profile's credential. */
    fun keyCredential(): KeyCredential {
        val privateKey = ByteArrayOutputStream().also { userKey.writePrivateKey(it) }.toByteArray()
        val publicKey = ByteArrayOutputStream().also { userKey.writePublicKey(it, user) }.toByteArray()
        return KeyCredential(privateKey, CharArray(0), publicKey)
    }

    override fun close() {
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
    }
}
