package sh.haven.core.local.proot

/** A Linux distribution a PRoot guest can be installed from: its id, label, package family, download size and rootfs per arch. */
data class Distro(
    val id: String,
    val label: String,
    val family: PackageFamily,
    val sizeEstimateMb: Int,
    val rootfsSources: Map<Arch, RootfsSource> = emptyMap(),
)
