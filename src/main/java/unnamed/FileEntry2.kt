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
) {
    /** The form Java callers use: owner, group and target null for their defaults; [extra] and [mask] are not read. */
    constructor(
        name: String, path: String, isDirectory: Boolean, size: Long, modifiedTime: Long, permissions: String,
        mimeType: String, owner: String?, group: String?, isSymlink: Boolean, symlinkTarget: String?, extra: Any?, mask: Int,
    ) : this(name, path, isDirectory, size, modifiedTime, permissions, mimeType, owner ?: "", group ?: "", isSymlink, symlinkTarget)
}
