package sh.haven.core.local.proot

/** Where a rootfs comes from: its id, download URL, archive format and leading path parts to drop. */
data class RootfsSource(
    val id: String,
    val url: String,
    val format: RootfsFormat,
    val stripComponents: Int = 0,
)
