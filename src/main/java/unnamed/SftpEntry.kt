package unnamed

/**
 * Only the first six fields are required. The text fields default to empty strings, isSymlink to
 * false, and both child counts stay null unless given.
 */
data class SftpEntry(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val size: Long,
    @JvmField val modifiedTime: Long,
    @JvmField val permissions: String,
    @JvmField val mimeType: String = "",
    @JvmField val owner: String = "",
    @JvmField val group: String = "",
    @JvmField val isSymlink: Boolean = false,
    @JvmField val childCount: Int? = null,
    @JvmField val visibleChildCount: Int? = null,
)

/**
 * An entry as the Reticulum file system parses it from `ls -l` (isDir, mtime; called by those names,
 * the parameters are ordered so that the constructor's positional calls never reach this).
 */
fun SftpEntry(name: String, path: String, isDir: Boolean, size: Long, permissions: String, owner: String, group: String, mtime: Long): SftpEntry =
    SftpEntry(name, path, isDirectory = isDir, size = size, modifiedTime = mtime, permissions = permissions, owner = owner, group = group)

/** An entry under the names the Reticulum SFTP backend (RemoteSourceAdapter) gives its fields. */
fun SftpEntry(name: String, path: String, isDirectory: Boolean, size: Long, mtime: Long, modeStr: String, uid: String, gid: String): SftpEntry =
    SftpEntry(name, path, isDirectory, size, mtime, modeStr, owner = uid, group = gid)
