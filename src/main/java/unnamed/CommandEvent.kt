package unnamed

/**
 * The session picker a new SSH tab waits on (TerminalViewModel.pendingSnippetFlow): the sessions
 * [sessions] that [manager] already keeps on the server of [profileId] ([profileName]), for the
 * connected session [command] (its id), and [suggestedName], a new session name not among them.
 */
data class CommandEvent(
    @JvmField val profileId: String,
    @JvmField val profileName: String,
    @JvmField val sessions: List<String>,
    @JvmField val command: String,
    @JvmField val manager: AuthProfile,
    @JvmField val suggestedName: String,
)
