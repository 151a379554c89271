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
