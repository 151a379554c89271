/*
 * Writes one connection log event for hostKey through registry.logRepository. Kind 0 records
 * DISCONNECTED with traceLabel prefixed by "reconnect-trace: ", and any other kind records
 * CONNECTED with traceLabel as given.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class StateChangeCoroutine(
    private val kind: Byte,
    private val registry: SessionRepository,
    private val hostKey: String,
    private val traceLabel: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any Throwable raised while logging is caught here, so run returns normally whether or
        // not the event was written.
        try {
            // kind 0 logs a reconnect trace as a disconnect; any other kind logs a connect
            if (kind == 0.toByte()) {
                registry.logRepository.logEvent(
                    host = hostKey,
                    eventType = ConnectionStatus2.DISCONNECTED,
                    message = "reconnect-trace: " + traceLabel,
                )
            } else {
                registry.logRepository.logEvent(
                    host = hostKey,
                    eventType = ConnectionStatus2.CONNECTED,
                    message = traceLabel,
                )
            }
        } catch (e: Throwable) {
        }
    }
}
