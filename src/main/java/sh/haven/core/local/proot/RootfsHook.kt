package sh.haven.core.local.proot

/**
 * One provisioning step: [command] runs inside the guest rootfs.
 * [idempotent] marks whether the hook is safe to run again.
 */
data class RootfsHook(
    val id: String,
    val command: String,
    val idempotent: Boolean = true,
)
