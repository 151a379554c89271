package unnamed

import android.util.Log
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicReference
import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Opens a GLKVM desktop session for one host and port. The connection can go through an SSH port
 * forward, a relay started from a saved relay config, or straight to the host. The result is
 * published into the view model's session list and registry.
 */
class GlkvmConnector(
    private val viewModel: DesktopViewModel,
    private val sessionId: String?,
    private val host: String,
    private val port: Int,
    private val useSshTunnel: Boolean,
    private val clientSessionId: String?,
    private val callerId: String?,
    private val username: String?,
    private val password: String?
) {

    /**
     * Reuses a matching session that is still active. Otherwise it builds a new session entry and
     * starts it. Any exception during setup leaves a disconnected placeholder entry behind, so the
     * error text stays in the list.
     */
    suspend fun connect(coroutineScope: CoroutineScope) {
        val registry = viewModel.sessionRegistry
        val sessionList = viewModel.sessions
        val selectedIndex = viewModel.selectedIndex
        // A negative result means no existing session matches this sessionId, port, host and the
        // "GLKVM" kind.
        val result = viewModel.indexOfSession(sessionId, port, host, "GLKVM")
        if (result >= 0) {
            val session = sessionList.value[result]
            // An active match is only shown and selected again, and no second connection is
            // opened.
            if (session.isActive().value) {
                viewModel.updateSessionVisibility(result)
                selectedIndex.value = result
                return
            }
            // An inactive match is dropped, so the new entry replaces it rather than sitting
            // beside it.
            viewModel.removeSession(session.id())
        }
        val displayName = viewModel.resolveDisplayName(sessionId) ?: "$host:$port"
        val sessionNumber = viewModel.resolveSessionNumber(sessionId)
        val newSessionId = SessionIds.generate()
        // These flows are shared between the session callbacks and the list entry. The failure
        // placeholder also reuses statusError and commandError, so an error written here shows
        // either way.
        val isActive = FlowState(false)
        val statusError = FlowState(null)
        val commandError = FlowState(null)
        val connectionCounts = FlowState(Pair2(0, 0))
        // Declared outside the try so the catch path and the cleanup after it can close whatever
        // was opened before the failure.
        var tunnelWatch: TunnelWatch? = null
        var relay: RelayHandle? = null
        try {
            val localHost: String
            val localPort: Int
            // The tunnel needs both the flag and a client session id. If either is missing, the
            // relay or direct path is taken even when useSshTunnel is true.
            if (useSshTunnel && clientSessionId != null) {
                val sshSession = viewModel.findSshSession(clientSessionId)
                    ?: throw IllegalStateException("SSH session not found")
                // The local port is passed as 0, and the port returned by forward becomes the
                // local endpoint the client dials.
                localPort = sshSession.forward("127.0.0.1", 0, host, port)
                Log.d("DesktopViewModel", "GLKVM SSH tunnel: localhost:$localPort -> ${EgressFormat.formatHostPort(host, port)}")
                if (sessionId != null) {
                    // Only watched when there is a sessionId. When the tunnel closes, the callback
                    // acts on newSessionId, not on the caller's id.
                    tunnelWatch = viewModel.tunnelMonitor.watch(clientSessionId, sessionId, localPort) {
                        viewModel.onTunnelClosed(newSessionId)
                    }
                }
                localHost = "127.0.0.1"
            } else {
                // A relay is used only when a sessionId has a saved config and the connector
                // returns a socket factory for it. Otherwise the client connects directly.
                val relayConfig = if (sessionId != null) viewModel.relayConfigStore.load(sessionId) else null
                val socketFactory: SocketFactory? =
                    if (relayConfig != null) viewModel.relayConnector.createSocketFactory(relayConfig) else null
                if (socketFactory != null) {
                    val startedRelay = viewModel.startRelay(socketFactory, host, port)
                    relay = startedRelay
                    localPort = startedRelay.localPort
                    Log.d("DesktopViewModel", "GLKVM tunnel relay: localhost:$localPort -> ${EgressFormat.formatHostPort(host, port)}")
                    localHost = "127.0.0.1"
                } else {
                    localHost = host
                    localPort = port
                }
            }
            // A failed fingerprint lookup fails the connection attempt.
            val pinnedFingerprint = if (sessionId != null) {
                viewModel.fingerprintStore.fingerprint(host, port)
            } else {
                null
            }
            // Receives the fingerprint the server actually presented.
            val observedFingerprint = AtomicReference<String?>(null)
            // The trust manager writes the presented fingerprint into observedFingerprint. onStart
            // then hands that value to onGlkvmConnected.
            val trustManager = PinnedTrustManager(pinnedFingerprint) { observedFingerprint.set(it) }
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val builder = GlkvmClientBuilder()
            builder.host = host
            builder.port = port
            // A null or blank username falls back to "admin". A null password becomes an empty
            // string.
            builder.username = if (username.isNullOrBlank()) "admin" else username
            builder.password = password ?: ""
            builder.sslSocketFactory = sslContext.socketFactory
            builder.trustManager = trustManager
            builder.baseUrl = "https://$localHost:$localPort"
            val client = builder.build()
            // onFrame stores the last frame in statusError and its width and height in
            // connectionCounts. The other callbacks move isActive and report to the view model.
            // onFailure also passes relay and tunnelWatch so they can be released.
            val desktopSession = GlkvmDesktopSession(
                client,
                callerId,
                onFrame = { frame ->
                    statusError.value = frame
                    connectionCounts.value = Pair2(frame.width, frame.height)
                },
                onStart = {
                    isActive.value = true
                    viewModel.onGlkvmConnected(sessionId, host, port, observedFingerprint.get())
                },
                onFailure = { e ->
                    isActive.value = false
                    commandError.value = describeConnectError(e, host, port)
                    viewModel.onGlkvmDisconnected(coroutineScope, sessionId, newSessionId, host, port, relay, tunnelWatch, e.message)
                },
                onStop = {
                    isActive.value = false
                    viewModel.onSessionClosed(sessionId, newSessionId)
                }
            )
            val entry = DesktopSessionInfo(
                newSessionId,
                displayName,
                sessionNumber,
                desktopSession,
                isActive,
                statusError,
                commandError,
                connectionCounts,
                tunnelWatch,
                relay,
                sessionId
            )
            // A new list is assigned instead of mutating the current one, so the state flow sees a
            // changed value and emits it.
            val updated = sessionList.value.toMutableList()
            updated.add(entry)
            sessionList.value = updated
            // The new entry is last, so with three sessions already listed it gets index 3.
            val sessionIndex = sessionList.value.size - 1
            selectedIndex.value = sessionIndex
            viewModel.updateSessionVisibility(sessionList.value.size - 1)
            // The status stays CONNECTING until the session's callbacks report otherwise.
            registry.setStatus(sessionId, SessionStatus.CONNECTING, null)
            // Pointer buttons come as an RFB mask (bit 0 left, 1 middle, 2 right); KVM keys are
            // named, so key codes are not taken.
            val controls = SessionInputHandler(
                "GLKVM",
                { x, y, buttons -> if (buttons == 0) desktopSession.sendMouseMove(x, y) else desktopSession.sendMouseButton(x, y, Integer.numberOfTrailingZeros(buttons) + 1) },
                { x, y, delta -> desktopSession.sendMouseMove(x, y); desktopSession.sendMouseWheel(delta) },
                null,
                null,
                { text: String -> desktopSession.typeText(text) },
                null
            )
            // The registries are keyed by sessionId, so without one the controls are built but
            // never registered. The pointer lambda maps a mask to its lowest set bit plus one.
            // Mask 4 gives button 3, mask 5 gives button 1, and mask 0 is a plain move.
            if (sessionId != null) {
                registry.controls[sessionId] = controls
            }
            // Exposes the last frame and the last width and height as the session's info.
            val infoProvider = SessionStateProvider(
                "GLKVM",
                { statusError.value },
                { null },
                { connectionCounts.value }
            )
            if (sessionId != null) {
                registry.infoProviders[sessionId] = infoProvider
            }
            val closer = { viewModel.closeSession(newSessionId) }
            if (sessionId != null) {
                registry.closers[sessionId] = closer
            }
            // Direct connections without a relay need the server prepared first.
            if (!useSshTunnel && relay == null && sessionId != null) {
                // Runs only when neither a tunnel nor a relay is in use, and only with a
                // sessionId.
                viewModel.prepareDirectConnection(sessionId, localHost)
            }
            desktopSession.start()
            // Returning here skips the cleanup and placeholder code below, which only runs after
            // an exception.
            return
        } catch (e: Exception) {
            Log.e("DesktopViewModel", "GLKVM connect failed", e)
            // A relay error, when present, takes priority over the exception in both the displayed
            // message and the history record.
            val relayError = relay?.lastError?.get()
            commandError.value = DesktopViewModel.describeConnectError(e, host, port, relayError)
            if (sessionId != null) {
                viewModel.connectionHistory.record(
                    sessionId,
                    ConnectionResult.FAILED,
                    message = relayError?.message ?: e.message
                )
            }
        }
        // runCatching keeps a failing relay close from stopping the rest of the cleanup. The
        // tunnel watch close is not guarded this way.
        runCatching { relay?.close() }
        tunnelWatch?.close()
        viewModel.releaseSession(sessionId)
        // Keep a disconnected placeholder so the error stays visible.
        val fallbackBuilder = GlkvmClientBuilder()
        fallbackBuilder.host = host
        fallbackBuilder.port = port
        fallbackBuilder.username = if (username.isNullOrBlank()) "admin" else username
        fallbackBuilder.password = password ?: ""
        // The placeholder client targets the real host with no socket factory or trust manager
        // set, and it is never started.
        fallbackBuilder.baseUrl = "https://$host:$port"
        val fallbackSession = GlkvmDesktopSession(
            fallbackBuilder.build(),
            onFrame = {},
            onStart = {},
            onFailure = {},
            onStop = {}
        )
        // Fresh inactive and zero-size flows go with the shared error flows, so the entry shows as
        // disconnected but keeps the message.
        val failedEntry = DesktopSessionInfo(
            newSessionId,
            displayName,
            sessionNumber,
            fallbackSession,
            FlowState(false),
            statusError,
            commandError,
            FlowState(Pair2(0, 0)),
            null,
            null,
            sessionId
        )
        // If the failure came after the real entry was already added, the list is left unchanged
        // to avoid a duplicate id.
        sessionList.update { list ->
            if (list.any { it.id() == newSessionId }) list else list + failedEntry
        }
        // Selects the last entry, and coerceAtLeast keeps the index at 0 or above.
        selectedIndex.value = (sessionList.value.size - 1).coerceAtLeast(0)
        registry.setStatus(sessionId, SessionStatus.ERROR, displayName)
    }
}
