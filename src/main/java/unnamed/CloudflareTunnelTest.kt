/*
 * Builds a coroutine block that runs a tunnel probe on the IO dispatcher and turns its outcome
 * into a success or failure status plus a timed event-log entry. Success text depends only on
 * whether an access token was given, while failure text comes from the thrown exception.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val CONNECTED_ACCESS = "Cloudflare Tunnel reachable; WebSocket upgrade succeeded with Access JWT."

private const val CONNECTED_NO_AUTH = "Cloudflare Tunnel reachable; WebSocket upgrade succeeded (no Access auth)."

/**
 * Probes the tunnel off the main thread, then publishes the outcome to the status flow
 * and records it in the connection event log.
 */
fun cloudflareTunnelTest(
    profileId: String,
    accessToken: String,
    connection: VpnProfileEditor,
    tunnelUrl: String,
): suspend CoroutineScope.() -> Unit = {
    val event = "cf-tunnel-test:".plus(profileId)
    val startTime = System.currentTimeMillis()
    try {
        // The probe runs on the IO dispatcher, and any exception it throws skips straight to the
        // failure branch.
        withContext(Dispatchers.IO) {
            connection.probeCloudflareTunnel(accessToken, tunnelUrl, profileId)
        }
        // A blank or whitespace-only token selects the no-auth wording, even though the same token
        // was still passed to the probe.
        val message = if (accessToken.isBlank()) CONNECTED_NO_AUTH else CONNECTED_ACCESS
        connection.statusState.value = TunnelTestSuccess(message)
        connection.eventLog.logEvent(
            event,
            ConnectionStatus2.CONNECTED,
            System.currentTimeMillis() - startTime,
            "Cloudflare Tunnel test: ".plus(message),
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown so the enclosing scope cancels normally instead of logging it
        // as a failed test.
        if (e is CancellationException) throw e
        // Falls back to the exception's class name when the message is null or blank, so an
        // IOException with no message is reported as "IOException".
        val message = e.message?.takeUnless { it.isBlank() } ?: e.javaClass.simpleName
        connection.statusState.value = TunnelTestFailure(message)
        connection.eventLog.logEvent(
            event,
            ConnectionStatus2.FAILED,
            System.currentTimeMillis() - startTime,
            "Cloudflare Tunnel test failed: ".plus(message),
        )
    }
}
