package unnamed

/** One entry of a file listing; a link may carry its target. Times are in epoch seconds. */
data class FileEntry2(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val size: Long,
    val modifiedTime: Long,
    val permissions: String,
    val mimeType: String = "",
    val owner: String = "",
    val group: String = "",
    val isSymlink: Boolean = false,
    val symlinkTarget: String? = null,
)
