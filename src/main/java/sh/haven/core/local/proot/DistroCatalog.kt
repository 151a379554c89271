package sh.haven.core.local.proot

/**
 * The distros the proot tools name by id. The first commit holds no catalogue content (labels,
 * sizes, rootfs URLs): the entries carry the ids the code names, plain labels and rough download
 * sizes, and their rootfs sources come from the mirror [mirrorUrl] names.
 */
object DistroCatalog {
    /**
     * The base URL of the rootfs tarballs, `<base>/<distro id>-<arch slug>.tar.gz` each, as the system property
     * `haven.rootfsMirror` sets it (tests point it at a loopback server); unset, no distro has a rootfs to fetch.
     */
    val mirrorUrl: String get() = System.getProperty("haven.rootfsMirror", "").trimEnd('/')

    /** The distros, each with a rootfs source per arch when a mirror is set. */
    val all: List<Distro>
        get() = mirrorUrl.let { base ->
            if (base.isEmpty()) {
                entries
            } else {
                entries.map { distro ->
                    distro.copy(rootfsSources = Arch.values().associateWith { arch ->
                        val name = "${distro.id}-${arch.slug}"
                        RootfsSource(name, "$base/$name.tar.gz", RootfsFormat.TAR_GZ)
                    })
                }
            }
        }

    private val entries: List<Distro> = listOf(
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
