package sh.haven.core.local.proot

/**
 * One file fetched from [url] as part of provisioning, checked against
 * [sha256] and placed in [destDir].
 */
data class PackAsset(
    val url: String,
    val sha256: String,
    val destDir: String,
)
