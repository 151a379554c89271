/*
 * Opens a VNC session for one target, or reuses a live session to the same target. A connected
 * match is only selected, and a disconnected match is removed first. For a new session, one set of
 * state holders is shared by the client callbacks and the session. The session is appended and
 * selected, and for saved hosts the registry's handlers are registered before the socket connects.
 * The connection runs over an SSH local forward, a dialed tunnel channel or a plain socket, and a
 * failure before listing adds a placeholder session that carries the error.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.net.Socket

/**
 * A null key skips the saved-host lookups for SSH and tunnels, tunnel watching and the registry's
 * provider, input and disconnect maps, though status updates are still sent with it.
 */
class VncConnectAction(
    val repository: DesktopViewModel,
    val key: String?,
    val targetHost: String?,
    val targetPort: Int,
    val useSsh: Boolean,
    val sshProfile: String?,
    val password: String?,
    val username: String?,
    val pixelFormatName: String?,
) {

    suspend operator fun invoke() {
        val sessions = repository.sessions
        val selectedSessionIndex = repository.selectedSessionIndex
        val registry = repository.connectionRegistry
        val hostRepository = repository.hostRepository

        // An open VNC session to the same target is reused while it is still connected
        val existingIndex = repository.indexOfSession(key, targetPort, targetHost, "VNC")
        if (existingIndex >= 0) {
            val existing = sessions.value[existingIndex]
            if (existing.connected.value) {
                repository.selectSession(existingIndex)
                selectedSessionIndex.value = existingIndex
                return
            }
            // The stale entry is removed so the fresh session takes its place rather than sitting
            // beside it.
            repository.removeSession(existing.address)
        }

        val title = repository.getHostLabel(key) ?: "$targetHost:$targetPort"
        val hostIndex = repository.resolveHostIndex(key)
        val sessionId = newSessionId()
        // These holders are created once so the callbacks, the session and any failure placeholder
        // all observe the same values.
        val connected = FlowState(false)
        val frame = FlowState(null)
        val error = FlowState(null)
        val pointer = FlowState(null)
        val screenSize = FlowState(0 to 0)
        val desktopName = FlowState(null)
        val remoteClipboard = FlowState(null)
        var tunnelHandle: ForwardHandle? = null
        // Set once the session has been added to the list, so a failure adds no second entry
        var added = false

        try {
            val address: String?
            val port: Int
            var channel: TunnelChannel? = null
            // Both conditions are needed; useSsh with a null profile falls through to the direct
            // branch.
            if (useSsh && sshProfile != null) {
                val sshSession = repository.findSshSession(sshProfile)
                    ?: throw IllegalStateException("SSH session not found")
                // The SSH host's name is found through the saved host's sshHostId and serves only
                // to spot a target that is the SSH host itself.
                val sshHostname = if (key == null) {
                    null
                } else {
                    val sshHostId = hostRepository.findById(key)?.sshHostId
                    if (sshHostId == null) null else hostRepository.findById(sshHostId)?.hostname
                }
                // A blank target or the SSH host itself is reached through the SSH host's loopback
                val remoteHost = if (targetHost != null && !targetHost.isBlank() &&
                    (sshHostname == null || sshHostname.isBlank() || targetHost.trim() != sshHostname.trim())
                ) {
                    targetHost.trim()
                } else {
                    "127.0.0.1"
                }
                port = sshSession.forwardLocalPort("127.0.0.1", 0, remoteHost, targetPort)
                Log.d(
                    "DesktopViewModel",
                    "VNC SSH tunnel: localhost:$port -> ${redactHost(remoteHost)}:$targetPort (via ${redactHost(targetHost)})"
                )
                if (key != null) {
                    // The watcher reports a closed forward for this sessionId; its handle is
                    // closed again in onError and in the catch block.
                    tunnelHandle = repository.portForwardMonitor.watch(sshProfile, key, port) {
                        repository.onTunnelClosed(sessionId)
                    }
                }
                address = "127.0.0.1"
            } else {
                address = targetHost
                port = targetPort
                if (key != null) {
                    val host = hostRepository.findById(key)
                    if (host != null) {
                        // If dialing yields no channel, the code falls back to the plain socket
                        // below.
                        channel = repository.tunnelDialer.dial(host, address, port, 30000)
                        if (channel != null) {
                            Log.d("DesktopViewModel", "VNC dialed via tunnel " + host.name + " -> " + address + ":" + port)
                        }
                    }
                }
            }

            // Loopback targets on this device
            val isLocal = key == null && !useSsh && (targetHost == "localhost" || targetHost == "127.0.0.1")

            val config = VncClientConfig()
            // A null name throws inside runCatching through !!, and an unknown name makes valueOf
            // throw, so both cases fall back to BPP_24_TRUE.
            config.colorDepth = runCatching { PixelDepth.valueOf(pixelFormatName!!) }.getOrDefault(PixelDepth.BPP_24_TRUE)
            // Empty credentials leave the config's own suppliers in place.
            if (!username.isNullOrEmpty()) {
                config.usernameSupplier = { username }
            }
            if (!password.isNullOrEmpty()) {
                config.passwordSupplier = { password }
            }
            config.onScreenUpdate = { image -> frame.value = image }
            config.onPointerUpdate = { cursor -> pointer.value = cursor }
            config.onDesktopName = { name -> desktopName.value = name }
            // Errors raised during connect land here and are checked after connect returns, so the
            // session never gets marked connected.
            config.onError = { e ->
                error.value = describeConnectError(e, targetHost, targetPort)
                connected.value = false
                tunnelHandle?.close()
                repository.connectionRegistry.updateStatus(key, SessionStatus.ERROR, title)
            }
            // For loopback targets on this device, remote text is kept only in the flow and not
            // copied to the device clipboard.
            config.onRemoteClipboard = { text ->
                remoteClipboard.value = text
                if (!isLocal) {
                    repository.copyToClipboard(sessionId, text)
                }
            }
            val client = VncClient(config)

            val session = VncSession(
                sessionId, title, hostIndex, client, connected, frame, error, pointer, screenSize, desktopName,
                remoteClipboard,
                tunnel = tunnelHandle,
                hostId = key,
                host = targetHost,
                port = targetPort,
                password = password,
                username = username,
                useSsh = useSsh,
                sshProfile = sshProfile,
                pixelFormat = pixelFormatName,
            )
            // A new list is assigned so the flow emits a change, and the new session's index is
            // size - 1.
            val list = sessions.value.toMutableList()
            list.add(session)
            sessions.value = list
            added = true

            repository.selectSession(sessions.value.size - 1)
            selectedSessionIndex.value = sessions.value.size - 1
            // CONNECTING is sent before the socket opens, and CONNECTED follows only if no error
            // was recorded.
            registry.updateStatus(key, SessionStatus.CONNECTING)

            val provider = SessionStateProvider("VNC", { frame.value }, { pointer.value }, { screenSize.value })
            if (key != null) {
                registry.stateProviders[key] = provider
            }
            // Pointer and scroll read screenSize at send time, so they follow later resolution
            // changes.
            val input = SessionInputHandler(
                "VNC",
                { x, y, buttons -> session.sendPointer(x, y, buttons, screenSize.value) },
                { x, y, delta -> session.sendScroll(x, y, delta, screenSize.value) },
                { keyCode -> session.sendKey(keyCode, true) },
                { keyCode -> session.sendKey(keyCode, false) },
                { text -> session.sendText(client, text) },
                { text -> session.sendClipboard(text) },
            )
            if (key != null) {
                registry.inputHandlers[key] = input
            }
            val disconnect = { repository.disconnectSession(sessionId) }
            if (key != null) {
                registry.disconnectHandlers[key] = disconnect
            }

            if (channel != null) {
                client.connect(ChannelSocket(channel, address, port), address)
            } else {
                if (!useSsh && key != null) {
                    // Only saved hosts reached without SSH get this preparation step.
                    repository.prepareDirectConnect(key, address)
                }
                // A null targetHost makes address!! throw here, and the catch block then reports
                // it.
                client.connect(Socket(address!!, port), address)
            }

            // An error reported while connecting leaves the session unconnected
            if (error.value != null) {
                return
            }
            connected.value = true
            registry.updateStatus(key, SessionStatus.CONNECTED, title)
        } catch (e: Exception) {
            Log.e("DesktopViewModel", "VNC connect failed", e)
            // The forward is closed because no working session will use it.
            tunnelHandle?.close()
            repository.onConnectionFailed(key)
            val message = describeConnectError(e, targetHost, targetPort)
            error.value = message
            registry.updateStatus(key, SessionStatus.ERROR, title)
            // The placeholder keeps the error visible when the failure happened before the session
            // was listed, and it carries a client with a default config and no credentials or
            // tunnel.
            if (!added) {
                val failed = VncSession(
                    sessionId, title, hostIndex, VncClient(VncClientConfig()), connected, frame, error, pointer,
                    screenSize, desktopName,
                    hostId = key,
                )
                val list = sessions.value.toMutableList()
                list.add(failed)
                sessions.value = list
                // Unlike the success path, only the index flow is set and selectSession is not
                // called.
                selectedSessionIndex.value = list.size - 1
            }
        }
    }
}
