package unnamed

/** One entry of an rclone listing: its ModTime as rclone prints it (RFC 3339) and its Unix mode when the backend keeps one. */
class RcloneEntry(
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val mimeType: String,
    @JvmField val modTime: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val mode: Number?,
)
