package sh.haven.core.local.proot

/**
 * The distros the proot tools name by id. The first commit holds no catalogue content (labels,
 * sizes, rootfs URLs): the entries carry the ids the code names, plain labels and rough download
 * sizes, and no rootfs sources.
 */
object DistroCatalog {
    val all: List<Distro> = listOf(
        Distro("alpine-3.21", "Alpine Linux 3.21", PackageFamily.APK, 4),
        Distro("debian-trixie", "Debian trixie", PackageFamily.APT, 50),
        Distro("debian-bookworm", "Debian bookworm", PackageFamily.APT, 45),
        Distro("ubuntu-resolute", "Ubuntu resolute", PackageFamily.APT, 35),
        Distro("ubuntu-noble", "Ubuntu noble", PackageFamily.APT, 30),
        Distro("archlinux", "Arch Linux", PackageFamily.PACMAN, 170),
        Distro("void", "Void Linux", PackageFamily.XBPS, 70),
    )

    fun lookup(id: String): Distro? = all.firstOrNull { it.id == id }
}
