package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * A tunnel's job run in the tunnels view model's scope: mode 0 connects the tunnel [tunnelKey] as a
 * standalone session; any other mode removes the port forward whose id is [tunnelKey] (ReceiverCallback
 * kind 23, the port forwards dialog's Remove).
 */
class TunnelConnectJob(private val host: VpnProfileEditor, private val tunnelKey: String, private val mode: Byte) : suspend (CoroutineScope) -> Unit {

    /** The shape ReceiverCallback builds it in: [completion] is the launch's, unused. */
    constructor(host: VpnProfileEditor, tunnelKey: String, completion: Continuation<*>?, mode: Byte) : this(host, tunnelKey, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only mode 0 connects; every other value removes the forward.
        when (mode.toInt()) {
            0 -> connect()
            else -> removeForward()
        }
    }

    private suspend fun removeForward() {
        val feedback = host.validationErrorFlow
        val sessionStore = host.sessionStore
        try {
            sessionStore.removeRuleById(tunnelKey)
        } catch (t: Throwable) {
            // Failures are reported through the feedback flow instead of being thrown to the
            // caller.
            feedback.value = "Remove forward failed: ${t.message}"
        }
    }

    private suspend fun connect() {
        val feedback = host.validationErrorFlow
        val sessionStore = host.sessionStore
        val connectingNames = host.serverFlow
        try {
            val holder = withContext(sessionStore.dispatcher, StandaloneSessionCoroutine(sessionStore, tunnelKey, null, 0))
            // A null result is reported as the tunnel no longer existing.
            if (holder == null) {
                feedback.value = "Tunnel no longer exists"
            } else {
                // With no recorded port, the message leaves out the addresses.
                val port = sessionStore.socks5PortsFlow.value[tunnelKey]
                host.statusMessageFlow.value = if (port != null) {
                    "Tunnel connected (SOCKS5 127.0.0.1:$port \u00b7 QEMU 10.0.2.2:$port)"
                } else {
                    "Tunnel connected"
                }
            }
        } catch (t: Throwable) {
            // Falls back to the exception's class name when it carries no message.
            feedback.value = "Connect failed: ${t.message ?: t::class.java.simpleName}"
        } finally {
            // The key leaves the in-progress set whatever the outcome.
            connectingNames.value = connectingNames.value - tunnelKey
        }
    }
}
