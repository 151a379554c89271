package unnamed

import com.jcraft.jsch.ChannelShell

/**
 * One SSH session of [LiveClientRegistry]: its [id], the connection profile it was opened for, its
 * [state], its live [session] client and the shell a terminal writes to, once one is attached.
 */
data class SessionRecord(
    @JvmField val id: String,
    @JvmField val profileId: String,
    @JvmField val state: ConnectionState9,
    @JvmField val session: SshClient,
    @JvmField val shellChannel: ChannelShell? = null,
)
