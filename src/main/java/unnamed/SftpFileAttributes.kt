package unnamed

/** A remote file's name and attributes as an SFTP listing or stat gives them. */
data class SftpFileAttributes(
    val filename: String,
    val isDirectory: Boolean,
    val isSymlink: Boolean,
    val size: Long,
    val modifiedTimeSeconds: Long,
    val permissions: String,
)
