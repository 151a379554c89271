package unnamed

/*
 * The names UsbDriveOpener (waiting: it opens a USB drive that Android mounted, or boots it in the
 * Linux VM) gives to the USB drive state machine's parts: the drives are the attached
 * mass-storage devices, each known by its device name (the tag UsbAttachController records its
 * attach under), and the volume watcher is the mount correlator.
 */

/** A USB drive can't be opened (it is no longer attached, or its VM can't start). */
class MountError(message: String) : Exception(message)

/** The attached drives. */
fun StateMachine.connections(): List<UsbDevice2> = listDevices()

/** The mount correlator's tag for the drive at [devicePath]; the drive must still be attached. */
fun StateMachine.resolveVolumeKey(devicePath: String): String =
    connections().firstOrNull { it.deviceName == devicePath }?.id
        ?: throw MountError("USB drive $devicePath is no longer attached")

val StateMachine.volumeWatcher: UsbMountCorrelator get() = mountCorrelator

/** The volume Android mounts for the drive tagged [key], or null when none appears within [timeoutMs]. */
suspend fun UsbMountCorrelator.awaitVolume(key: String, attempt: Int, timeoutMs: Long): MountedVolume? =
    waitForVolume(key, attempt, timeoutMs)

val UsbDevice2.id: String get() = deviceName
val UsbDevice2.label: String? get() = productName

/** The tag of the drive the volume was matched to. */
val MountedVolume.id: String get() = label

val DesktopViewModel.recoveryManager: UmlRecoveryManager get() = umlRecoveryManager
