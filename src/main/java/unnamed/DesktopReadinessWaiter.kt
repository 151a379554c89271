package unnamed

import java.net.Socket
import kotlinx.coroutines.delay
import sh.haven.core.local.DesktopManager

internal class DesktopReadinessWaiter(
    private val manager: DesktopManager,
    private val desktop: DesktopSession,
    private val port: Int,
) {

    // Polls the local port until it accepts a connection, the desktop errors out, or the deadline passes.
    suspend operator fun invoke() {
        // An 8000 ms deadline with 500 ms waits allows about 16 attempts; on timeout or ERROR the
        // desktop is not marked running.
        val deadline = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < deadline) {
            val state = manager.desktops.value[desktop]?.state
            if (state == DesktopStatus.ERROR) break
            try {
                // The connection only checks readiness and is closed immediately.
                Socket("127.0.0.1", port).close()
                manager.markRunning(desktop)
                return
            } catch (e: Exception) {
                delay(500)
            }
        }
    }
}
