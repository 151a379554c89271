/*
 * Opens a SPICE desktop session, or brings an already live matching session to the front. The
 * transport is an SSH local forward, a relay built from the profile's socket factory, or a direct
 * connection to host and port. The SpiceSession listeners write into FlowState objects that the
 * Spice record also holds, so the UI sees the client's updates. Display, input and disconnect
 * handlers are registered under connectionId before connect() is called. Cancellation closes any
 * tunnel and rethrows, while any other failure closes tunnels, stores the error and adds a
 * placeholder session showing it.
 */
package unnamed

import android.util.Log
import java.io.Closeable
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import javax.net.SocketFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// Opens a SPICE session directly, through a relay or over an SSH tunnel, and registers it with the view model
class SpiceConnectCoroutine(
    val viewModel: DesktopViewModel,
    val connectionId: String?,
    val host: String,
    val port: Int,
    val useSsh: Boolean,
    val sshHost: String?,
    val credentials: String?,
    val token: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel

        // A negative index means no session matches this connection id, port, host and the "SPICE"
        // type.
        val idx = vm.indexOfSession(connectionId, port, host, "SPICE")
        if (idx >= 0) {
            val yy = vm.sessions.value[idx]
            // A session that is still live is only brought to the front
            if (yy.icon.value as Boolean) {
                vm.updateSessionVisibility(idx)
                vm.selectedIndex.value = idx
                return
            }
            // A stale session with the same identity is dropped before a new one is built in its
            // place.
            vm.removeSession(yy.name)
        }

        val hostKey = vm.resolveHostKey(connectionId) ?: "$host:$port"
        val remotePort = vm.resolveRemotePort(connectionId)
        val sessionId = SessionIds.generate()

        // These flows are shared by the listeners, the Spice record and, on failure, the
        // placeholder session.
        val tunnelRunning = FlowState(false)
        val statusState = FlowState(null)
        val connectError = FlowState(null)
        val tunnelPort = FlowState(null)
        val endpoints = FlowState(Pair2(0, 0))
        // Both holders stay empty unless a tunnel is opened, and the failure path reads them to
        // close only what was actually created.
        val sshHolder = ValueHolder7()
        val relayHolder = ValueHolder7()

        try {
            val localHost: String
            val localPort: Int
            if (useSsh && sshHost != null) {
                // A missing SSH session throws here, which leads to the error placeholder below.
                val ep = vm.resolveSshSession(sshHost) ?: throw IllegalStateException("SSH session not found")
                // Local port 0 lets the forward pick a free port, and the returned port is the one
                // the SPICE client dials on loopback.
                localPort = ep.openLocalForward("127.0.0.1", 0, host, port)
                Log.d("DesktopViewModel", "SPICE SSH tunnel: localhost:$localPort -> ${EgressFormat.formatHostPort(host, port)}")
                if (connectionId != null) {
                    sshHolder.value = vm.sshTunnelManager.openTunnel(sshHost, connectionId, localPort, DesktopTabCallback(vm, sessionId, 6))
                }
                localHost = "127.0.0.1"
            } else {
                // A relay is used only when the profile yields a socket factory; otherwise the
                // client dials host and port directly.
                val profile = if (connectionId != null) vm.connectionStore.getProfile(connectionId) else null
                val factory: SocketFactory? = if (profile != null) vm.socketFactoryProvider.socketFactoryFor(profile) else null
                if (factory != null) {
                    val relay = vm.createTunnel(factory, host, port)
                    relayHolder.value = relay
                    localPort = relay.port
                    Log.d("DesktopViewModel", "SPICE tunnel relay: localhost:$localPort -> ${EgressFormat.formatHostPort(host, port)}")
                    localHost = "127.0.0.1"
                } else {
                    localPort = port
                    localHost = host
                }
            }

            // Waits for the first emitted setting, and the queue exists only when that setting is
            // on.
            val needsQueue = vm.settings.useEventQueue.first()
            val pendingQueue = if (needsQueue) ConcurrentLinkedQueue<Any>() else null

            // The layout given by the caller wins over the one stored with the connection
            val layout = credentials
                ?: if (connectionId != null) vm.connectionStore.getProfile(connectionId)?.keyboardLayout else null
            val layoutCode = KeyboardLayouts.fromName(layout)

            val spiceSession = SpiceSession("spice-$sessionId", localHost, localPort, token, queue = pendingQueue)
            spiceSession.statusListener = StatusUpdate(statusState, 1)
            spiceSession.portListener = PortUpdate(tunnelPort, 1)
            spiceSession.endpointsListener = EndpointsUpdate(endpoints, 1)
            spiceSession.closeListener = SpiceCloseHandler(
                sessionId, relayHolder, connectError, host, port, tunnelRunning, vm, connectionId, hostKey, scope, sshHolder,
            )
            spiceSession.failureListener = SpiceFailureHandler(tunnelRunning, vm, connectionId, hostKey, spiceSession)
            spiceSession.retryListener = SpiceDisconnectHandler(4, vm, tunnelRunning, connectionId, sessionId, spiceSession, hostKey)

            // Each holder is null when its transport was not used, so the record carries no closer
            // for it.
            val session = Spice(
                sessionId, hostKey, remotePort, spiceSession, tunnelRunning, statusState, connectError, tunnelPort, endpoints,
                sshHolder.value as TunnelCloser?, relayHolder.value as Closeable?, connectionId, layoutCode,
            )
            // The list is copied and reassigned so the state flow emits a new value, and the
            // selection moves to the appended entry.
            val list = vm.sessions.value.toMutableList()
            list.add(session)
            vm.sessions.value = list
            vm.selectedIndex.value = list.size - 1

            val display = DisplaySource(
                "SPICE",
                StateFlowCallback(statusState, 5),
                StateFlowCallback(tunnelPort, 6),
                StateFlowCallback(endpoints, 7),
            )
            // Handlers are keyed by connectionId, so a session without one gets no display, input
            // or disconnect registration.
            if (connectionId != null) {
                vm.eventTracker.displaySources[connectionId] = display
            }
            val input = SessionInputHandler(
                "SPICE",
                MotionForwarder(endpoints, session, 1),
                ButtonForwarder(endpoints, session, 11),
                SessionRefLambda(session, 7),
                null,
                KeyForwarder(layoutCode, spiceSession, 2),
                null,
            )
            if (connectionId != null) {
                vm.eventTracker.inputHandlers[connectionId] = input
            }
            val disconnect = DesktopTabCallback(vm, sessionId, 7)
            if (connectionId != null) {
                vm.eventTracker.disconnectActions[connectionId] = disconnect
            }

            // The host is recorded only for a direct connection, that is, with no SSH requested
            // and no relay created.
            if (!useSsh && relayHolder.value == null && connectionId != null) {
                vm.recordDirectHost(connectionId, localHost)
            }

            // The status becomes CONNECTING before connect(), and later changes come through the
            // listeners set above.
            vm.eventTracker.updateStatus(connectionId, SessionStatus.CONNECTING, hostKey)
            spiceSession.connect()
            // A successful start returns here and skips the cleanup and placeholder code below.
            return
        } catch (e: Exception) {
            // On cancellation, tunnels are closed and pending state is cleared, then the exception
            // is rethrown with no placeholder added.
            if (e is CancellationException) {
                runCatching { (relayHolder.value as RelayHandle?)?.close() }
                runCatching { (sshHolder.value as TunnelCloser?)?.close() }
                vm.clearPending(connectionId)
                throw e
            }
            Log.e("DesktopViewModel", "SPICE connect failed", e)
            // A failure captured by the relay takes precedence over the exception's own message.
            val relayFailure = (relayHolder.value as RelayHandle?)?.failure?.get()
            val message = relayFailure?.message ?: e.message
            // An error reported earlier is kept
            if (connectError.value == null) {
                connectError.value = message ?: "SPICE connection to $host:$port failed"
            }
            if (connectionId != null) {
                vm.history.record(connectionId, ConnectionStatus2.FAILED, message = message)
            }
        }

        runCatching {
            (relayHolder.value as RelayHandle?)?.close()
        }
        (sshHolder.value as TunnelCloser?)?.close()
        // Pending state for the connection is cleared once the tunnels are closed.
        vm.clearPending(connectionId)

        // A placeholder session shows the failure to the user
        val nh = SpiceSession("spice-err-$sessionId", host, port, token)
        // The keyboard layout comes from the device locale rather than from the caller or the
        // profile.
        val i1 = LocaleLayouts.klidFor(Locale.getDefault())
        val vy = Spice(
            sessionId, hostKey, remotePort, nh, tunnelRunning, statusState, connectError, tunnelPort, endpoints,
            null, null, connectionId, i1,
        )
        // The placeholder is appended only if no session named with this id is already in the
        // list.
        vm.sessions.update { list -> if (list.any { it.name == sessionId }) list else list + vy }
        // coerceAtLeast(0) keeps the index at 0 or above even for an empty list.
        vm.selectedIndex.value = (vm.sessions.value.size - 1).coerceAtLeast(0)
        vm.eventTracker.updateStatus(connectionId, SessionStatus.ERROR, hostKey)
    }
}
