package unnamed

/** The guest rootfs being copied into place, [progress] in percent. */
data class InstallProgress(@JvmField val progress: Int) : InstallState()

/** The guest rootfs is in place. */
object InstallDone : InstallState()

/** Staging the guest rootfs failed with [message]. */
data class InstallFailed(@JvmField val message: String) : InstallState()
