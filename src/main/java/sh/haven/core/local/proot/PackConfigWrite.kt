package sh.haven.core.local.proot

/**
 * Guest config file at [path] that receives [stanza].
 */
data class PackConfigWrite(
    val path: String,
    val stanza: String,
)
