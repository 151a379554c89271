/*
 * Extension functions on ConnectionsViewModel and SshSessionManager carry out connection tasks and
 * report results only by writing the view model's state holders (navigation, connecting id, error
 * message, restored id, scanning flag, destinations) or a session registry. The longer tasks set a
 * busy marker first and clear it in a finally block, so the flag resets on success and on failure.
 * Several steps wait fixed times (1.2 s, 5 s, 10 s) before probing remote state or reading
 * results. A standalone relay pumps a local socket against a connector stream in two coroutines
 * and closes both ends once both have finished.
 */
package unnamed

import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun ConnectionsViewModel.connectVncThroughTunnel(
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
    // Direct path: with forwarding off or no SSH profile id, navigation is published at once with
    // no tunnel id, and isTunneled still mirrors vncSshForward, so it can be true here when the id
    // is null.
    if (!profile.vncSshForward || vmSshProfileId == null) {
        navState.value = VncNavigation(host, port, vncPassword, vncUsername,
            isTunneled = profile.vncSshForward, tunnelId = null, vncProfileId = profile.id, colorDepth = profile.vncColorDepth,
            portKnockSequence = profile.portKnockSequence, portKnockDelayMs = profile.portKnockDelayMs)
        return
    }

    val sshResolved = resolveSshProfile(vmSshProfileId)
    // A non-null result stops the connect before any tunnel is opened; the VNC profile waits in
    // pendingJumpHost.
    if (sshResolved != null) {
        // Hand over to the resolved SSH profile and keep this one pending
        pendingJumpHost.value = profile
        pendingSshProfile.value = sshResolved
        return
    }

    try {
        // connectingId is set only around the tunnel attempt and cleared in finally on every
        // outcome.
        connectingId.value = profile.id
        // Only the first component of openTunnel's result, the tunnel id, is kept and passed to
        // VncNavigation.
        val (tunnelId, _) = openTunnel(
            vmSshProfileId, "", profile.id
        )
        navState.value = VncNavigation(host, port, vncPassword, vncUsername,
            isTunneled = true, tunnelId = tunnelId, vncProfileId = profile.id, colorDepth = profile.vncColorDepth,
            portKnockSequence = profile.portKnockSequence, portKnockDelayMs = profile.portKnockDelayMs)
    } catch (e: Exception) {
        android.util.Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for VNC", e)
        // On failure navState is left unchanged and the SSH profile id goes to
        // reportConnectFailure.
        reportConnectFailure(e, profile, vmSshProfileId)
    } finally {
        connectingId.value = null
    }
}

private suspend fun ConnectionsViewModel.restoreSessions(
    sessions: List<String>,
    profileName: String,
    jumpChainKey: String
) {
    _connectingProfileId.value = profileName
    try {
        // sessions.first() throws on an empty list; that exception lands in the catch below and
        // shows as a restore failure.
        sessionRepository.remember(jumpChainKey, sessions.first())
        var anyResumed = attachSession(jumpChainKey, profileName)
        // Only the last failure of the remaining sessions is reported
        var anySkipped: String? = null
        // Attached or not-running both count as resumed, so anyResumed can become true even when
        // attachSession returned false; with [a, b, c], b pending and c errored, anySkipped ends
        // as c's message.
        sessions.drop(1).forEach { targetName ->
            when (val resolved = resolver.resolve(profileName, targetName)) {
                is ResolvedAttached, is ResolvedNotRunning -> anyResumed = true
                is ResolvedPending -> anySkipped = "connection is not up"
                is ResolvedError -> anySkipped = resolved.message
            }
        }
        anySkipped?.let { _errorMessage.value = "Restore failed: $it" }
        // A partial restore can set both _restoredProfileId and an error message.
        if (anyResumed) {
            _restoredProfileId.value = profileName
        }
    } catch (e: Exception) {
        android.util.Log.e("ConnectionsVM", "Restore sessions failed", e)
        _errorMessage.value = "Restore failed: ${e.message}"
    } finally {
        _connectingProfileId.value = null
    }
}

private suspend fun ConnectionsViewModel.scanReticulum(
    scope: CoroutineScope,
    tcpHost: String,
    tcpPort: Int,
    networkName: String,
    passphrase: String
) {
                _isScanning.value = true
                try {
                    // Transport files go in a reticulum folder under the app files directory,
                    // created when missing.
                    val rnsDir = java.io.File(appContext.filesDir, "reticulum").apply { mkdirs() }
                    val rnsPath = rnsDir.absolutePath
                    // Transport start-up runs on the IO dispatcher
                    withContext(Dispatchers.IO) {
                        transport.run(tcpHost, tcpPort, networkName, passphrase, rnsPath)
                    }

                    android.util.Log.d(
                        "ConnectionsVM",
                        "scanReticulum: transport initialised, waiting for gateway stabilisation..."
                    )
                    // Fixed 5 s wait before refreshGateway; the whole scan takes about 15 s plus
                    // transport start-up.
                    delay(5000)

                    refreshGateway()

                    // Let the scan run in the background for 10 s, then stop it
                    val scanJob = scope.launch { scanDestinations() }
                    // The job runs in the caller's scope; results are read from
                    // transport.destinations after cancelling, not from the job.
                    delay(10000)
                    scanJob.cancel()

                    _availableDestinations.value = transport.destinations.value
                    android.util.Log.d("ConnectionsVM", "Scan complete: ${_availableDestinations.value.size} destinations found")
                } catch (e: Exception) {
                    android.util.Log.e("ConnectionsVM", "scanReticulumDestinations failed", e)
                } finally {
                    // Failures are only logged, leaving _availableDestinations as it was.
                    _isScanning.value = false
                }
}

private suspend fun SshSessionManager.probeAttach(
    sessionToAttach: String,
    code: AuthProfile,
    targetName: String,
    registry: SessionRegistry,
    userId: String
) {
    // Status 0 means running; only then are the groups for the probe's account fetched.
    kotlinx.coroutines.delay(1_200)
    val notRunning: Boolean
    val listed: List<String>?
    try {
        val probe = sshSession.probe(sessionToAttach, null)
        notRunning = probe.status != 0
        listed = if (!notRunning) AuthProfile.manager.groupsFor(code, probe.group_account) else null
    } catch (e: Exception) {
        android.util.Log.d("SshSessionManager", "attach probe failed for $targetName: ${e.message}")
        // A failing first probe ends the check without touching the registry.
        return
    }
    if (notRunning) {
        // Entries are only replaced, never added: a target missing from registry.sessions is left
        // alone.
        if (registry.sessions.value.containsKey(targetName)) {
            registry.update(targetName, ErrorSession(code, targetName))
        }
        return
    }
    if (listed != null && listed.contains(userId)) {
        return
    }
    // Not listed yet: wait once more and check again
    kotlinx.coroutines.delay(1_200)
    // Second probe: a stopped session becomes ErrorSession, a running one still lacking userId
    // becomes ReattachSessionWithGroup.
    try {
        val retry = sshSession.probe(sessionToAttach, null)
        if (retry.status != 0) {
            if (registry.sessions.value.containsKey(targetName)) {
                registry.update(targetName, ErrorSession(code, targetName))
            }
        } else if (!AuthProfile.manager.groupsFor(code, retry.group_account).contains(userId) &&
            registry.sessions.value.containsKey(targetName)
        ) {
            registry.update(targetName, ReattachSessionWithGroup(code, targetName, userId))
        }
    } catch (e: Exception) {
        android.util.Log.d("SshSessionManager", "attach-probe retry failed for $targetName: ${e.message}")
    }
}

private suspend fun relaySocket(
    scope: CoroutineScope,
    socket: Socket,
    connector: StreamConnector,
    destination: String,
    port: Int
) {
    socket.tcpNoDelay = true
    // Any Throwable from connect closes the local socket and returns without relaying.
    val connection = try {
        connector.connect(port, 30000, destination)
    } catch (e: Throwable) {
        runCatching { socket.close() }
        return
    }
    try {
        // Copy in both directions until both sides are done
        val j1 = scope.launch { relay(socket, connection) }
        val j2 = scope.launch { relay(connection, socket) }
        // Both directions are awaited; each close then runs in runCatching so one failing close
        // does not skip the other.
        j1.join()
        j2.join()
    } finally {
        runCatching { connection.close() }
        runCatching { socket.close() }
    }
}
