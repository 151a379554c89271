package unnamed

/*
 * The names a GLKVM connect from the Connections tab (ConnectionsViewModelActions kind 0) reads.
 * Its "configJson" is the device's password: it goes where DesktopViewModel.openGlkvm takes the
 * password (after the username), and a saved config is the profile's glkvmPassword.
 */

/**
 * A GLKVM desktop ready to open: the device at [host]:[port], signed in as [username] with
 * [password], typing with [targetLayout]; through the SSH forward of the connected profile
 * [tunnelHostId] when [sshForward] is set and the tunnel host is connected, else directly.
 */
data class RemoteSshHostEntry(
    val port: Int,
    val host: String?,
    val username: String?,
    val password: String?,
    val targetLayout: String?,
    val tunnelHostId: String?,
    val profileId: String,
    val sshForward: Boolean,
)

/** True for a profile that is never saved (a quick connect). */
val ConnectionProfile.isEphemeral: Boolean get() = ephemeral

/** A copy signing in to the GLKVM device as [username] with the password [configJson]. */
fun ConnectionProfile.copy(username: String?, configJson: String?): ConnectionProfile =
    ConnectionProfile.copy(this, null, null, null, 0, username, null, null, null, null, false, false, 0, null, 0, null,
        null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
        null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
        false, null, null, null, configJson, null, false, null, 0, null, null, null, false, null, null,
        null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false, null,
        null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
        null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
        null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
        0x10.inv(), 0x80000.inv(), -1, -1)

suspend fun ProfileRepository2.update(profile: ConnectionProfile) = encryptAndSave(profile)

suspend fun ProfileRepository2.touch(id: String) = touchProfile(id)
