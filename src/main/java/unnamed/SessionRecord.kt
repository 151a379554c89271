package unnamed

import com.jcraft.jsch.ChannelShell

/**
 * One SSH session of [LiveClientRegistry]: its [id], the connection profile it was opened for, its
 * [state], its live [session] client and the shell a terminal writes to, once one is attached. A
 * terminal tab's session also has its [title], the session [manager] its shell runs under and the
 * manager's session it attaches to ([attachment]; "shell": a plain shell), and the [connection] it
 * was signed in over. A session whose shell feeds a terminal holds that [terminalSession], which
 * TaskRunnable's kind 21 closes with the shell.
 */
data class SessionRecord(
    @JvmField val id: String,
    @JvmField val profileId: String,
    @JvmField val state: ConnectionState9,
    @JvmField val session: SshClient,
    @JvmField val shellChannel: ChannelShell? = null,
    @JvmField val title: String? = null,
    @JvmField val manager: AuthProfile = AuthProfile.NONE,
    @JvmField val attachment: String? = null,
    @JvmField val connection: ConnectionUri? = null,
    @JvmField val terminalSession: TerminalSession? = null,
    /** A session its profile's merged status leaves out ([ConnectionStateMerger] skips it). */
    @JvmField val excluded: Boolean = false,
    /** The session this one reaches its host through (its jump host's), or null. */
    @JvmField val jumpSessionId: String? = null,
) {
    /** [state] under the name the status merge reads. */
    @JvmField val status: ConnectionState9 = state

    /** The session's open channels (its shell, once one is attached), as the screen's sessions dialog lists them. */
    @JvmField val channels: List<ChannelShell> = listOfNotNull(shellChannel)

    /** [id] under the name the connections screen's tap rule reads. */
    @JvmField val sessionId: String = id

    /** The connection the session was opened over, under its title (else the host); null when unknown. */
    @JvmField val config: Constants? = connection?.let { Constants(it, title ?: it.host) }

    /** The manager's session the shell is attached to ([attachment]), under the name a tab's rename reads. */
    @JvmField val chosenSessionName: String? = attachment

    /** The session manager ([manager]), under the name a tab's rename reads. */
    @JvmField val sessionType: AuthProfile = manager

    /** The manager's session the shell is attached to ([attachment]), under the name the tab options sheet reads. */
    @JvmField val link: String? = attachment

    /** The session manager ([manager]), under the name the tab options sheet reads. */
    @JvmField val mode: AuthProfile = manager

    /** The session's label: its title, else its profile's id. */
    val label: String get() = title ?: profileId

    /** Runs [command] over the session's client (for at most [EXEC_TIMEOUT_MS]). */
    suspend fun exec(command: String): ExecResult = session.exec(command, EXEC_TIMEOUT_MS)

    companion object {
        /** How long a command run over the session ([exec]) may take. */
        const val EXEC_TIMEOUT_MS = 10_000L
    }
}

/** One session of a profile as [LiveClientRegistry.listSessions] lists it. */
class SessionListing(
    @JvmField val sessionId: String,
    @JvmField val state: ConnectionState9,
    /** True when the client's connection has gone while the session still counts as connected. */
    @JvmField val detached: Boolean,
    @JvmField val shellHandle: ChannelShell?,
    /** A desktop tab's tunnel over the session, or null. */
    @JvmField val tunnelHandle: TunnelEntry?,
    @JvmField val sshSession: SshClient,
)
