package sh.haven.core.local.proot

/**
 * A graphical Linux app Haven can install into its proot environment: a distro
 * package set (per package manager) plus the configuration needed to launch it
 * under the sway compositor.
 */
data class GuestAppPack(
    /** Stable identifier. */
    val id: String,
    /** Human-readable label. */
    val label: String,
    /** Short description of the pack. */
    val description: String,
    /** Per-package-manager package name(s). Keys are [PackageFamily] constants. */
    val packages: Map<PackageFamily, List<String>>,
    /** Binary to check as proof the pack installed. */
    val verifyBinary: String,
    /** Optional configuration writes for the pack. */
    val configWrites: List<PackConfigWrite> = emptyList(),
    /** Whether the pack needs guest audio bridged to the host. */
    val needsAudioBridge: Boolean = false,
    /** Display name of the launched app. */
    val appLabel: String,
    /** Shell command that launches the app. */
    val appCommand: String,
    /** Whether the app is launched fullscreen. */
    val fullscreen: Boolean = true,
    /** Whether the app manages several windows of its own. */
    val multiWindow: Boolean = false,
    /** Extra sway directives, kept as raw sway syntax. */
    val swayRules: List<String> = emptyList(),
    /** Resolution override. Null falls back to the default. */
    val resolution: String? = null,
    /** Scale override. Null falls back to the default. */
    val scale: Float? = null,
    /** Install-time assets of the pack. */
    val assets: List<PackAsset> = emptyList(),
    /** Post-install shell script. Empty string means the pack needs no
     *  post-install step. */
    val postInstallScript: String = "",
    /** Package-manager families this pack is reported working on. Empty
     *  means the pack is unverified everywhere. */
    val verifiedFamilies: Set<PackageFamily> = emptySet(),
    /** Guest CPU architectures this pack supports. Defaults to every [Arch]. */
    val supportedArches: Set<Arch> = Arch.entries.toSet(),
    /** Guest distro/version rules for packs that only work on a given distro
     *  line. Empty means "not distro-gated here", not "tested everywhere". */
    val distroRules: List<DistroRule> = emptyList(),
)
