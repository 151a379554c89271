package unnamed

/**
 * A remote source a listing (RemoteListLoader) reads: its profile [id], and what it is already
 * open with, where it is: the rclone remote's name, the SFTP channel or the SMB session. Without
 * a channel or session the loader finds the profile's one through the view model's managers.
 */
class RemoteState(
    @JvmField val id: String,
    @JvmField val rcloneRemote: String? = null,
    @JvmField val channel: SftpSession? = null,
    @JvmField val session: KeyStoreEntry? = null,
)
