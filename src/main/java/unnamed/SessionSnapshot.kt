package unnamed

import java.io.Closeable

/**
 * One Bluetooth serial session as BtSerialSessionManager keeps it: [deviceName] is the profile's
 * label for the device, [remoteName] the name the device gave once connected.
 */
data class SessionSnapshot(
    val id: String,
    val profileId: String,
    val deviceName: String,
    val status: SessionStatus,
    val macAddress: String,
    val remoteName: String?,
    val connection: RfcommConnection?,
    val channel: Closeable?,
)
