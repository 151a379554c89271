package unnamed

/*
 * The names the Connections tab's remote-desktop connects (ConnectionsTaskContinuation's
 * connectVncThroughTunnel, TunnelSessionCoroutine.connectRdp) give the connections view model's parts
 * and the profile's fields: the SSH tunnel host's prompt, connect and failure are the ones the SMB
 * connect has ([ConnectionsViewModel.pendingTunnelTarget], [ConnectionsViewModel.tunnelHostPrompt],
 * [connectSshTunnelHost], [handleTunnelHostFailure]); the RDP fields in the places the desktop's RDP
 * connect (RdpNavigation) takes them.
 */

/** Stamps [id]'s last use. */
suspend fun ProfileRepository2.markUsed(id: String) = touchProfile(id)

suspend fun ConnectionsViewModel.markUsed(id: String) = profileRepository.touchProfile(id)

/** The SSH tunnel host [hostId] when connecting it would ask for credentials first; else null. */
suspend fun ConnectionsViewModel.resolveSshProfile(hostId: String): ConnectionProfile? = findHostNeedingCredentials(hostId)

suspend fun ConnectionsViewModel.sshHostNeedingPrompt(hostId: String): ConnectionProfile? = findHostNeedingCredentials(hostId)

/** A desktop connect waiting on the SSH tunnel host's prompt: its profile, and the host asked for. */
val ConnectionsViewModel.pendingJumpHost get() = pendingTunnelTarget
val ConnectionsViewModel.pendingSshProfile get() = tunnelHostPrompt
val ConnectionsViewModel.pendingRdpProfile get() = pendingTunnelTarget
val ConnectionsViewModel.sshHostPrompt get() = tunnelHostPrompt

/** The profile being connected, or null. */
val ConnectionsViewModel.connectingProfileId get() = connecting

/** Connects the SSH tunnel host [hostId] of [forProfileId]; its session's id and client. */
suspend fun ConnectionsViewModel.openTunnel(hostId: String, password: String, forProfileId: String) =
    connectSshTunnelHost(hostId, password, forProfileId)

suspend fun ConnectionsViewModel.openSshTunnel(hostId: String, password: String, forProfileId: String) =
    connectSshTunnelHost(hostId, password, forProfileId)

/** The VNC connect's SSH tunnel host [hostId] failed: shown, and its credentials asked for. */
suspend fun ConnectionsViewModel.reportConnectFailure(e: Exception, profile: ConnectionProfile, hostId: String) =
    handleTunnelHostFailure(e, profile, hostId)

/**
 * The RDP connect's SSH tunnel host [hostId] failed: shown and its credentials asked for, the connect
 * waiting on them with its [password] and save choice [launchExternal].
 */
suspend fun ConnectionsViewModel.onTunnelFailed(
    e: Exception, profile: ConnectionProfile, hostId: String, password: String, launchExternal: Boolean?,
) {
    handleTunnelHostFailure(e, profile, hostId)
    pendingRdpDisplayLabel.value = password
    pendingRdpLaunchExternal.value = launchExternal
}

/** True for a profile that is never saved (a quick connect). */
val ConnectionProfile.isTemporary: Boolean get() = ephemeral

/** A copy that keeps [cachedPassword] as the profile's RDP password. */
fun ConnectionProfile.copy(cachedPassword: String?): ConnectionProfile =
    ConnectionProfile.copy(this, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null,
        null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, cachedPassword,
        false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null,
        false, null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null,
        null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false,
        null, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
        null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
        -1, 4.inv(), -1, -1)

/** The RDP profile's SSH forward flag. */
val ConnectionProfile.useSshTunnel: Boolean get() = rdpSshForward

// The RDP fields as the connect hands them to RdpNavigation, in its order: NLA, the port knock, the
// clipboard, the audio mode, the shared folder, location, camera and microphone.
val ConnectionProfile.rdpConsoleMode: Boolean get() = rdpUseNla
val ConnectionProfile.rdpResolution: String? get() = portKnockSequence
val ConnectionProfile.rdpScalePercent: Int get() = portKnockDelayMs
val ConnectionProfile.rdpGatewayEnabled: Boolean get() = rdpClipboard
val ConnectionProfile.rdpGatewayHost: String get() = rdpAudioMode
val ConnectionProfile.rdpGatewayUser: String? get() = rdpSharedFolderUri
val ConnectionProfile.rdpRedirectClipboard: Boolean get() = rdpLocation
val ConnectionProfile.rdpRedirectAudio: Boolean get() = rdpCamera
val ConnectionProfile.rdpRedirectStorage: Boolean get() = rdpMicrophone
