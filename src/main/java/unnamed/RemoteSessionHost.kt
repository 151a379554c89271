package unnamed

import java.io.IOException

/*
 * The names a remote session's rename (ConnectionsViewModelActions kind 2) reads: the host whose
 * session manager keeps the sessions, the command that lists them, and running a command over the
 * host's SSH session.
 */

/**
 * A saved host's remote sessions as the session list shows them: the profile [hostId], the session
 * manager [settings] that keeps them, the [sessions] it last listed and the [sessionNames] shown.
 */
data class RemoteSessionHost(
    val hostId: String,
    val settings: AuthProfile,
    val sessions: List<String>,
    val sessionNames: List<String?>,
)

/** Session names as the manager stores them. */
object SessionNames {
    /** [name] trimmed, with '.' and ':' as '_' (tmux stores them so); null is "". */
    fun normalize(name: String?): String = name?.trim()?.replace('.', '_')?.replace(':', '_') ?: ""
}

/** The command that lists the manager's sessions, or null when it keeps none. */
val AuthProfile.listCommand: String? get() = loginCommand

private const val EXEC_TIMEOUT_MS = 30_000L

/** Runs [command] over this SSH session and returns its output and exit code. */
suspend fun SshSession.exec(command: String?): ExecResult {
    val line = command ?: throw IOException("No command to run")
    return when (this) {
        is PlainProtocolHandler -> exec(line, EXEC_TIMEOUT_MS)
        is SshEngineSession -> openExecChannel(line, EXEC_TIMEOUT_MS) as? ExecResult ?: throw IOException("SSH session is not connected")
        else -> throw IOException("This SSH session cannot run commands")
    }
}

/** The sessions [host]'s manager keeps, listed by [command] over this SSH session; [host]'s last list when it fails. */
suspend fun SshSession.listSessions(command: String, host: RemoteSessionHost): List<String> {
    val result = exec(command)
    if (result.exitCode != 0) return host.sessions
    return String(result.stdout, Charsets.UTF_8).lines().map { it.trim() }.filter { it.isNotEmpty() }
}
