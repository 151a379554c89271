package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Opens USB drives that Android has mounted, or opens them in the Linux VM otherwise. */
internal class UsbDriveOpener(
    private val host: DesktopViewModel,
    private val devicePath: String,
    private val live: Boolean,
) {
    /**
     * Waits briefly for Android to mount this drive and publishes it as [DriveMounted]; if no
     * volume appears, reports that and opens the drive in the Linux VM instead.
     */
    internal suspend fun open() {
        val errors = host.errorFlow
        val machine = host.stateMachine
        // A MountError while resolving or waiting is reported and ends the call without the VM
        // fallback.
        val mounted = try {
            val key = machine.resolveVolumeKey(devicePath)
            // Waits up to 3000 ms; null means no volume appeared in time.
            machine.volumeWatcher.awaitVolume(key, machine.connections().size, 3000L)
        } catch (e: MountError) {
            errors.emit(e.message ?: "Couldn't open USB drive")
            return
        }
        if (mounted != null) {
            val pkg = mounted.id
            // The label is null when no connection has the volume's id.
            val conn = machine.connections().find { it.id == pkg }
            host.mutableState.updateState(
                null,
                DriveMounted(pkg, conn?.label, mounted, live),
            )
            return
        }
        // The VM boot is launched in the host's scope, so this call returns without waiting for
        // it.
        errors.emit(
            "Android hasn't mounted this drive — opening it in the Linux VM " +
                "(the only way to read ext4/GPT/LUKS filesystems).",
        )
        // No mounted volume surfaced; open the drive in the Linux VM.
        CoroutineScopeProvider.scopeOf(host).launch { openInVm() }
    }

    internal suspend fun attachLive() {
        try {
            withContext(CoroutineDefaults.io) { host.recoveryManager.openLive(devicePath, live) }
            host.errorFlow.emit("Attaching the card live — open the \"USB: … (live)\" connection for the rescue console.")
        } catch (e: OperationException) {
            host.errorFlow.emit(e.message ?: "Couldn't open the card live")
        }
    }

    internal suspend fun openInVm() {
        try {
            host.stateMachine.bootVm(devicePath, live)
            // The progress message is emitted only if bootVm returns without throwing.
            host.errorFlow.emit("Opening the USB drive in a Linux VM — this can take a few minutes; progress is shown below.")
        } catch (e: MountError) {
            host.errorFlow.emit(e.message ?: "Couldn't open USB drive")
        }
    }
}
