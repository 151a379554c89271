/*
 * Lists a remote directory in one of three ways, chosen by mode. Mode 0 uses RcloneStorage with
 * the state's rclone remote. Mode 1 uses an SFTP file system over a channel. Any other mode uses a
 * session adapter. The channel or session is taken from remoteState first, then looked up by id in
 * the view model's manager.
 */
package unnamed

/**
 * Lists a remote directory through rclone, a channel-backed file system or a session, depending on the mode.
 */
class RemoteListLoader(
    private val viewModel: SftpViewModel,
    private val remoteState: RemoteState,
    private val mode: Int,
) {
    suspend operator fun invoke(path: String): Any? {
        if (mode == 0) {
            val rcloneStorage = RcloneStorage(
                viewModel.rcloneManager,
                remoteState.rcloneRemote!!,
                viewModel.context
            )
            return rcloneStorage.list(path)
        }

        if (mode == 1) {
            val channel = remoteState.channel ?: viewModel.channelManager.getChannel(remoteState.id)
            // Without a channel, or when the listing is null, the result is an empty list rather
            // than null.
            if (channel == null) return emptyList<Any>()
            return SftpFileSystem(ChannelHolder2(channel, 0), null).list(path) ?: emptyList<Any>()
        }

        val session = remoteState.session ?: viewModel.sessionManager.getSession(remoteState.id)
        if (session == null) {
            return emptyList<Any>()
        }
        return RemoteSourceAdapter(session).list(path) ?: emptyList<Any>()
    }
}
