package sh.haven.core.local.proot

/**
 * Gates a pack or service to guests whose os-release ID is [osId] and, when [minVersion] is set,
 * whose VERSION_ID is at least that version; [extraPackages] are installed on a matching guest.
 */
data class DistroRule(
    val osId: String,
    val minVersion: String? = null,
    val extraPackages: List<String> = emptyList(),
) {
    /** "debian", or "debian >= 12" when a minimum version is set. */
    fun summaryLabel(): String = if (minVersion == null) osId else "$osId >= $minVersion"
}
