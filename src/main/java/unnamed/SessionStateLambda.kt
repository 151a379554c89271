/*
 * Logs a session state change with the current host: mode 0 records CONNECTED, and any other mode
 * records DISCONNECTED with a server-ended error.
 */
package unnamed

class SessionStateLambda(
    private val mode: Byte,
    private val owner: DesktopViewModel,
    private val sessionId: String,
    private val host: HostProvider
) {
    suspend fun invoke() {
        when (mode) {
            0.toByte() -> owner.statusReporter.logEvent(sessionId, ConnectionState.CONNECTED, host = host.currentHost())
            else -> owner.statusReporter.logEvent(sessionId, ConnectionState.DISCONNECTED, error = "Session ended by server", host = host.currentHost())
        }
    }
}
