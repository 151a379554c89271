package unnamed

/** One row of proot_install_log: a step of a distro install, its exit code, result and output tail. */
data class InstallLogEntry(
    @JvmField val id: Long,
    @JvmField val distroId: String?,
    @JvmField val timestamp: Long,
    @JvmField val phase: String?,
    @JvmField val deId: String?,
    @JvmField val exit: Int?,
    @JvmField val ok: Boolean,
    @JvmField val message: String?,
    @JvmField val logTail: String?
)
