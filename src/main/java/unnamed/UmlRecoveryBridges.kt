package unnamed

import android.hardware.usb.UsbInterface

/*
 * The names UmlRecoveryManager uses for the recovery state, saved profiles and USB interfaces,
 * over the classes that hold them.
 */

/** A recovery not started yet. */
fun RecoveryStatus(): RecoveryStatus = RecoveryStatus(null, null, null, null, 0, false, null, 0x7ff)

val RecoveryStatus.guestSessionId: String? get() = sessionId

fun RecoveryStatus.copy(phase: RecoveryPhase): RecoveryStatus = RecoveryStatus.copy(this, phase, null, null, 0x1fe)

/** A profile with these fields, every other one at its default. */
fun ConnectionProfile(label: String, host: String, port: Int, username: String, connectionType: String): ConnectionProfile =
    ConnectionProfile(
        null, label, host, port, username, null, null, null, false, connectionType, null, null, null, 0, null, null,
        null, null, false, null, null, false, false, 0, null, null, null, null, null, false, null, null, null, null,
        null, false, null, 0, null, null, null, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
        null, false, null, false, null, false, null, null, null, null, null, null, null, false, null, false, null, 0,
        null, (0x4000 or 0x1e).inv(), -1, -1, -1,
    )

suspend fun ProfileRepository2.getAll(): List<ConnectionProfile> = loadAllProfiles()

suspend fun ProfileRepository2.save(profile: ConnectionProfile) = encryptAndSave(profile)

/** An interface of [UsbDevice2.interfaces] (android's UsbInterface). */
val Any?.interfaceClass: Int get() = (this as UsbInterface).interfaceClass
