package sh.haven.core.local.proot

/**
 * Mirror rewrite rule for a set of package source [files], with a base
 * URL per [MirrorRegion]. [fallbackLine] is optional.
 */
data class MirrorSub(
    val files: List<String>,
    val bases: Map<MirrorRegion, String>,
    val legacyBases: List<String> = emptyList(),
    val fallbackLine: String? = null,
)
