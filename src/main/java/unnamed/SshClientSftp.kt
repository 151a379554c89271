package unnamed

import com.jcraft.jsch.ChannelSftp

/** Opens an SFTP channel on this client's connected session. */
fun SshClient.openSftp(): SftpSession {
    val s = session?.takeIf { it.isConnected } ?: throw IllegalStateException("Not connected")
    val channel = s.openChannel("sftp") as ChannelSftp
    channel.connect(SshClient.CONNECT_TIMEOUT_MS)
    return SftpSession(channel)
}

/** Runs [command] as [SshClient.exec] does, waiting at most [timeoutMs] (a minute when null). */
suspend fun SshClient.execute(command: String, timeoutMs: Long?): ExecResult = exec(command, timeoutMs ?: 60_000L)
