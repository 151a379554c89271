package unnamed

import kotlinx.coroutines.runBlocking

/**
 * The session manager a profile starts its remote shell in (ConnectionProfile.sessionManager
 * holds its name): none, or tmux, whose named sessions outlive the connection.
 */
enum class AuthProfile {
    NONE,
    TMUX;

    /**
     * The command that renames the manager's session on the server (given its current and new names), or null
     * when it keeps none.
     */
    @JvmField
    val renameTemplate: RenameTemplate? = if (ordinal == 0) null else TmuxRename

    /** [renameTemplate] under the name the tab options sheet reads: null when the manager's sessions can't be renamed. */
    @JvmField
    val scheme: RenameTemplate? = renameTemplate

    /** The command that lists the manager's sessions on the server, or null when it keeps none. */
    val loginCommand: String? get() = if (this == NONE) null else "tmux list-sessions -F '#{session_name}'"

    /** The sessions the manager keeps on the server behind [client]; none when it keeps none. */
    fun listSessions(client: PlainProtocolHandler): List<String> {
        val command = loginCommand ?: return emptyList()
        val result = runBlocking { client.exec(command, 10_000L) }
        if (result.exitCode != 0) return emptyList()
        return String(result.stdout, Charsets.UTF_8).lines().filter { it.isNotBlank() }
    }

    /** The command that opens [sessionName] (created when missing), or null for a plain shell. */
    fun attachCommand(sessionName: String?): String? = when {
        this == NONE -> null
        sessionName == null -> "tmux new-session"
        else -> "tmux new-session -A -s '" + sessionName.replace("'", "'\\''") + "'"
    }
}

/** tmux's rename of a session: `tmux rename-session -t 'old' 'new'`. */
private object TmuxRename : RenameTemplate {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        "tmux rename-session -t '" + p1.toString().replace("'", "'\\''") + "' '" + p2.toString().replace("'", "'\\''") + "'"
}
