/*
 * Polls a local TCP port until it accepts a connection, the desktop session enters ERROR, or
 * timeoutMillis passes, checking about twice a second.
 */
package unnamed

import java.net.Socket
import kotlinx.coroutines.delay

class WaitForPortAction(
    private val timeoutMillis: Long,
    private val host: DesktopViewModel,
    private val target: DesktopSession,
    private val port: Int
) {
    suspend fun execute(): Any {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            val current = host.sessionManager.desktopManager.desktops.value.get(target)
            // This runs before each connection attempt, so a failed start ends the wait at once
            // rather than at the deadline.
            if (current?.state == DesktopStatus.ERROR) {
                return StartError(current.errorMessage ?: "Couldn't start ${target.name}")
            }
            try {
                Socket("127.0.0.1", port).close()
                return EmptyRuntime.INSTANCE
            } catch (_: Exception) {
            }
            delay(500L)
        }
        return TimeoutState
    }
}
