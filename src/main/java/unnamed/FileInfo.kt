package unnamed

/** A remote file as the Reticulum SFTP client (SftpClient2) lists it. */
data class FileInfo(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val size: Long,
    val mtime: Long,
    val permissions: String,
    val owner: String,
    val group: String,
) {
    /** The names the files backend (RemoteSourceAdapter) reads. */
    val modeStr: String get() = permissions
    val uid: String get() = owner
    val gid: String get() = group
}
