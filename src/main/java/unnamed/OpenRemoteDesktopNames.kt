package unnamed

import kotlinx.coroutines.coroutineScope

/*
 * Names the first commit's OpenRemoteDesktopContinuation (kind 3: open a saved VNC, RDP, SPICE or
 * KVM profile as a desktop tab) gives to the profile's fields and the view model's connects: a
 * profile's "tunnel" is its SSH forward and "tunnel name" the SSH profile it forwards through,
 * whose connected session is looked up among the live SSH sessions.
 */

fun ConnectionProfile.isVnc(): Boolean = isVncType()
fun ConnectionProfile.isRdp(): Boolean = isRdpType()
fun ConnectionProfile.isSpice(): Boolean = isSpiceType()
fun ConnectionProfile.isGlkvm(): Boolean = isGlkvmType()

val ConnectionProfile.protocol: String get() = connectionType

val ConnectionProfile.vncUseTunnel: Boolean get() = vncSshForward
val ConnectionProfile.vncTunnelName: String? get() = vncSshProfileId

/** The pixel format the VNC tab asks for (24-bit true colour when the profile names none). */
val ConnectionProfile.vncViewOnly: String get() = vncColorDepth ?: PixelDepth.BPP_24_TRUE.name

val ConnectionProfile.rdpUseTunnel: Boolean get() = rdpSshForward
val ConnectionProfile.rdpTunnelName: String? get() = rdpSshProfileId
val ConnectionProfile.rdpWidth: Boolean get() = rdpUseNla
val ConnectionProfile.rdpHeight: Int get() = rdpColorDepth
val ConnectionProfile.rdpAudio: String? get() = rdpAudioMode
val ConnectionProfile.rdpDrives: Boolean get() = rdpLocation
val ConnectionProfile.rdpSecurity: Boolean get() = rdpCamera
val ConnectionProfile.rdpGateway: Boolean get() = rdpMicrophone

val ConnectionProfile.spiceUseTunnel: Boolean get() = spiceSshForward
val ConnectionProfile.spiceTunnelName: String? get() = spiceSshProfileId

val ConnectionProfile.glkvmUseTunnel: Boolean get() = glkvmSshForward
val ConnectionProfile.glkvmTunnelName: String? get() = glkvmSshProfileId

/** The keyboard layout typed text is mapped with on the KVM. */
val ConnectionProfile.glkvmToken: String? get() = glkvmTargetLayout

/** The live SSH sessions, where a profile's SSH forward is looked up. */
val DesktopViewModel.sessionRepository: LiveClientRegistry get() = liveClientRegistry

/** The sessions of SSH profile [sshProfileId]. */
fun LiveClientRegistry.tunnelsFor(sshProfileId: String): List<SessionRecord> =
    sessions.value.values.filter { it.profileId == sshProfileId }

/** A session is addressed by its id. */
val SessionRecord.address: String get() = id

fun DesktopViewModel.connectDesktop(
    port: Int, host: String, username: String?, password: String?, sshSessionId: String?, profileId: String?,
    displayName: String, useSshTunnel: Boolean,
) = connectVnc(port, host, password, username, sshSessionId, profileId, displayName, useSshTunnel)

fun DesktopViewModel.connectTunnel(
    host: String, port: Int, username: String, password: String?, domain: String?, useSshTunnel: Boolean,
    sshSessionId: String?, profileId: String?, ignoreCertificate: Boolean, colorDepth: Int, gatewayHost: String?,
    audioEnabled: Boolean?, gatewayUser: String?, gatewayPassword: String?, clipboardEnabled: Boolean?,
    drivesEnabled: Boolean?, microphoneEnabled: Boolean?,
) = connectRdp(
    host, port, username, password, domain, useSshTunnel, sshSessionId, profileId, ignoreCertificate, colorDepth,
    gatewayHost, audioEnabled, gatewayUser, gatewayPassword, clipboardEnabled, drivesEnabled, microphoneEnabled,
)

/** Opens (or brings to the front) a SPICE tab of [profileId]. */
suspend fun DesktopViewModel.openSpice(
    profileId: String, host: String, port: Int, useSsh: Boolean, sshSessionId: String?, keyboardLayout: String?,
    password: String?,
) = coroutineScope {
    SpiceConnectCoroutine(this@openSpice, profileId, host, port, useSsh, sshSessionId, keyboardLayout, password).invoke(this)
}

/** Opens (or brings to the front) a GL.iNet KVM tab of [profileId]. */
suspend fun DesktopViewModel.openGlkvm(
    profileId: String, host: String, port: Int, useSsh: Boolean, sshSessionId: String?, keyboardLayout: String?,
    username: String?, password: String?,
) = coroutineScope {
    GlkvmConnector(this@openGlkvm, profileId, host, port, useSsh, sshSessionId, keyboardLayout, username, password).connect(this)
}

/*
 * The continuation's other kinds: a KVM tab's snapshot stream ended (kind 0), a rootfs picked
 * (kind 2), a tunnel's running client looked up (kind 4), an imported recipe removed (kind 5) and
 * three settings stored (kinds 1, 6 and the rest).
 */

/** The desktop tabs' status reports go to the event tracker. */
val DesktopViewModel.connectionStatusReporter: EventTracker get() = eventTracker

/** [profileId]'s desktop shows [state] (DISCONNECTED, CONNECTED or FAILED as the tab statuses), with [message]. */
fun EventTracker.reportStatus(profileId: String, state: ConnectionState, message: String? = null) {
    val status = when (state) {
        ConnectionState.CONNECTED -> SessionStatus.CONNECTED
        ConnectionState.FAILED -> SessionStatus.ERROR
        else -> SessionStatus.DISCONNECTED
    }
    updateStatus(profileId, status, message)
}

/** Messages for the desktop screen's snackbar. */
val DesktopViewModel.errorFlow get() = _messages

/** Where a picked rootfs is made the active one. */
val DesktopViewModel.rootfsLoader: sh.haven.core.local.ProotManager get() = localSessionManager.prootManager

/** Makes distro [distroId] the active rootfs. */
fun sh.haven.core.local.ProotManager.load(distroId: String) {
    activeDistroId = distroId
}

/** Keeps the active rootfs on an installed one and its install state current. */
fun DesktopViewModel.refreshRootfsState() = localSessionManager.prootManager.reconcileActiveDistro()

/** The running client of tunnel [configId], or null when it is not up. */
suspend fun CallDispatcher.resolveTunnelChannel(configId: String) = findClient(configId)
