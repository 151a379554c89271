package unnamed

/**
 * Only the first six fields are required. The text fields default to empty strings, isSymlink to
 * false, and both child counts stay null unless given.
 */
data class SftpEntry(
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
    val childCount: Int? = null,
    val visibleChildCount: Int? = null,
)
