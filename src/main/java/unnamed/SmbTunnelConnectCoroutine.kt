/*
 * Connects an SMB profile, optionally through an SSH local port forward. When the profile's tunnel
 * is enabled, the request is either parked as a pending tunnel target or the tunnel host is
 * connected and a forward is opened on the IO dispatcher. Without a tunnel, a socket factory is
 * built and the pre-connect action runs. A session id is then created and the SMB connection
 * opened on IO. On failure any opened forward is stopped, the session closed and the error posted,
 * while finally clears the connecting id on every exit.
 */
package unnamed

import android.util.Log
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConnectionsViewModel.connectSmb(useSshTunnel: Boolean?, conn: ConnectionProfile, host: String, sshTunnelRemoteHost: String, sshTunnelLocalPort: Int, user: String?, pass: String?, domain: String?) {
    val sessionRepo = sessionRepository
    val profileRepo = profileRepository
    val connecting = _connectingId
    val sshHost = (host)
    if (useSshTunnel == true && !conn.isEphemeral && !sshHost.isBlank()) {
        val persisted = conn.copy(smbPassword = sshHost)
        profileRepo.encryptAndSave(persisted)
    }
    // This runs before the try block, so it takes effect even when the attempt later fails or is
    // deferred.
    profileRepo.touchProfile(conn.id)

    // Both are read by the connect and cleanup blocks below.
    var tunnelSession: Any? = null
    var tunnelLocalPort: Int? = null
    try {
        connecting.value = conn.id

        val tunnelConfigId = conn.smbSshProfileId
        if (conn.sshTunnelEnabled && tunnelConfigId != null) {
            // A non-null result stores the request in the pending-tunnel state and returns without
            // connecting.
            val pendingProfile = resolvePendingTunnelProfile(tunnelConfigId)
            if (pendingProfile != null) {
                _pendingTunnelTarget.value = conn
                _pendingTunnelProfile.value = pendingProfile
                connecting.value = null
                return
            }

            // Only the pair's first element is used, as the session-map key; failures here return
            // early, bypassing the outer catch and its session close.
            val tunnelKey = try {
                connectSshTunnelHost(tunnelConfigId, "", conn.id).first
            } catch (e: Exception) {
                Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for SMB", e)
                handleTunnelHostFailure(e, conn, tunnelConfigId)
                connecting.value = null
                return
            }

            // A missing session throws into the outer catch while tunnelLocalPort is still null,
            // so no forward is stopped.
            val sshSession = sessionRepo.sessions.value[tunnelKey]?.sshSession
                ?: throw IllegalStateException("SSH tunnel session not found")
            // Forward a local port through the SSH session to the SMB target.
            tunnelLocalPort = withContext(Dispatchers.IO) {
                sshSession.startLocalForward(sshTunnelRemoteHost, sshTunnelLocalPort)
            }
            tunnelSession = sshSession
            Log.d("ConnectionsVM", "SMB SSH tunnel: 127.0.0.1:$tunnelLocalPort -> ${formatHostPort(sshTunnelRemoteHost, sshTunnelLocalPort)}")
        }

        // Without a tunnel, a dedicated socket factory is used and the pre-connect step runs.
        val socketFactory: SocketFactory? = if (tunnelSession != null) null else socketFactoryProvider.createSocketFactory(conn)
        if (tunnelSession == null) {
            preConnectAction(conn, null)?.invoke()
        }

        val sessionId = sessionIds.create(conn.id, conn.name)
        withContext(Dispatchers.IO) {
            openSmbConnection(sessionId, sshTunnelRemoteHost, sshTunnelLocalPort, user, pass, host, domain, tunnelSession, tunnelLocalPort, socketFactory)
        }
        // Set only after openSmbConnection returns without throwing.
        _connectedProfileId.value = conn.id
    } catch (e: Exception) {
        Log.e("ConnectionsVM", "Failed to connect SMB", e)

        // Cleanup errors are logged and swallowed so the original error still reaches the status
        // message.
        if (tunnelLocalPort != null && tunnelSession is ForwardingSshSession) {
            try {
                // Close the port forward that was opened before the failure.
                withContext(Dispatchers.IO) {
                    (tunnelSession as ForwardingSshSession).stopLocalForward(tunnelLocalPort)
                }
            } catch (cleanupError: Throwable) {
                Log.w("ConnectionsVM", "SMB tunnel cleanup failed after connect error", cleanupError)
            }
        }

        // Closed by profile id, not by the sessionId created above.
        sessionRepo.closeSession(conn.id)
        _statusMessage.value = "SMB: ${e.message}"
    } finally {
        connecting.value = null
    }
}
