package unnamed

import java.net.InetSocketAddress

import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import sh.haven.app.HavenApp

/** Looks up the tunnel port forward named [name] and its local port. */
class PortForwardLookup(
    private val app: HavenApp,
    private val name: String,
) {
    /** Runs the forward lookup on the manager's dispatcher, ignoring the result. */
    suspend fun start() {
        val manager = app.tunnelPortForwardManager.get()
        // The found forward is discarded; only the lookup on the manager's dispatcher runs.
        withContext(manager.dispatcher) { manager.findForward(name) }
    }

    /** Returns the bound local port of the forward, or null if there is none. */
    suspend fun port(): Int? {
        val manager = app.tunnelPortForwardManager.get()
        val forward = withContext(manager.dispatcher) { manager.findForward(name) }
        // A missing forward and one with no bound address both give a null port.
        val handle: InetSocketAddress? = forward?.boundAddress
        return handle?.port
    }

    /** Like [port], but gives up with null after 12 seconds. */
    suspend operator fun invoke(): Int? = withTimeoutOrNull(12000L) { port() }
}
