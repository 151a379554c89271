package sh.haven.core.local.proot

import java.io.File

/**
 * A guest service installed into a proot distro.
 */
data class GuestServicePreset(
    /** Stable id. */
    val id: String,
    /** Human-readable name. */
    val label: String,
    val description: String,
    /** Port the service listens on inside the guest. */
    val port: Int,
    /** Packages to install, per [PackageFamily]. */
    val packages: Map<PackageFamily, List<String>>,
    /**
     * Rootfs-relative paths of the service's binary, alternatives of which
     * one suffices (usr/bin or usr/sbin, old or new name). [isBinaryPresent]
     * checks them against a rootfs directory to decide whether the service
     * is installed.
     */
    val verifyBinaries: List<String>,
    /** Guest config files the service needs. */
    val configWrites: List<PackConfigWrite> = emptyList(),
    /** Shell script run inside the guest after install. */
    val postInstallScript: String = "",
    /** Shell command that starts the service inside the guest. */
    val serviceCommand: String,
    /** True to start the service on its own once enabled. */
    val autostart: Boolean = false,
    /** Files fetched as part of provisioning. See [PackAsset]. */
    val assets: List<PackAsset> = emptyList(),
    /** Architectures this service can run on; all of them by default. */
    val supportedArches: Set<Arch> = Arch.entries.toSet(),
    /** Distro-specific rules, see [DistroRule]. */
    val distroRules: List<DistroRule> = emptyList(),
) {
    /**
     * True if any of [verifyBinaries] exists relative to [rootfs].
     */
    fun isBinaryPresent(rootfs: File): Boolean =
        verifyBinaries.any { File(rootfs, it).exists() }
}
