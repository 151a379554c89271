package unnamed

/** A row of sync_profiles: a saved rclone sync between two remotes. */
data class ProgressEvent(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val srcFs: String,
    @JvmField val dstFs: String,
    @JvmField val mode: String,
    @JvmField val includePatterns: String,
    @JvmField val excludePatterns: String,
    @JvmField val minSize: String?,
    @JvmField val maxSize: String?,
    @JvmField val bandwidthLimit: String?,
    @JvmField val createdAt: Long,
    @JvmField val lastRunAt: Long?,
)
