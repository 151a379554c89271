package unnamed

/*
 * Partial: only the VNC connect (connectVncThroughTunnel, called by ConnectionsViewModel's connect for a VNC
 * profile), its VncNavigation built by position (the Java class takes no named arguments); the first commit's
 * whole ConnectionsTaskContinuation waits in src/unbuilt.
 */

internal suspend fun ConnectionsViewModel.connectVncThroughTunnel(
    profile: ConnectionProfile,
    host: String,
    port: Int,
    vncPassword: String,
    vncUsername: String
) {
    val navState = _navState
    val connectingId = _connectingProfileId
    connectionRepository.markUsed(profile.id)
    val vmSshProfileId = profile.vncSshProfileId
    // With forwarding on but no SSH profile id, navigation still happens, marked tunneled, with a
    // null tunnelId.
    if (!profile.vncSshForward || vmSshProfileId == null) {
        navState.value = VncNavigation(host, port, vncPassword, vncUsername,
            profile.vncSshForward, null, profile.id, profile.vncColorDepth,
            profile.portKnockSequence, profile.portKnockDelayMs)
        return
    }

    // A non-null result defers to that SSH profile and returns before any tunnel is opened; this
    // profile waits in pendingJumpHost.
    val sshResolved = resolveSshProfile(vmSshProfileId)
    if (sshResolved != null) {
        // Hand over to the resolved SSH profile and keep this one pending
        pendingJumpHost.value = profile
        pendingSshProfile.value = sshResolved
        return
    }

    try {
        connectingId.value = profile.id
        val (tunnelId, _) = openTunnel(
            vmSshProfileId, "", profile.id
        )
        navState.value = VncNavigation(host, port, vncPassword, vncUsername,
            true, tunnelId, profile.id, profile.vncColorDepth,
            profile.portKnockSequence, profile.portKnockDelayMs)
    } catch (e: Exception) {
        android.util.Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for VNC", e)
        reportConnectFailure(e, profile, vmSshProfileId)
    } finally {
        // Cleared on success and on failure, so the connecting indicator never sticks.
        connectingId.value = null
    }
}
