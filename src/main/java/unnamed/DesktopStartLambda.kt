/*
 * Starts a desktop and connects to it once it is up. It reads the first desktop shell value and
 * runs a DesktopTask on the IO dispatcher. For a noVnc desktop it waits two seconds and adds a
 * session. Otherwise it waits for the VNC port to listen, then marks the desktop running and opens
 * a loopback tunnel. The tunnel password comes from the stored VNC password or from a saved
 * profile. On an error or a timeout it logs, emits a message to errors and stops the desktop.
 */
package unnamed

import android.util.Log
import unnamed.DesktopStartCalls as CoroutineLauncher
import unnamed.DesktopStartCalls as VncIconsAndUtils

class DesktopStartLambda(
    private val viewModel: DesktopViewModel,
    private val desktop: DesktopEntry
) {
    suspend fun invoke() {
        val errors = viewModel.errors
        val sessionManager = viewModel.sessionManager
        val shell = VncIconsAndUtils.awaitFirstOrNull(viewModel.deps.desktopShell)
        Log.d("DesktopViewModel", "startDesktop: ${HashUtil.shortHash(desktop.name)} shell=$shell")
        CoroutineLauncher.runOn(
            CoroutineDefaults.ioDispatcher,
            DesktopTask(viewModel, desktop, shell, null, 7.toByte())
        )

        if (desktop.noVnc) {
            DelayHelper.delay(2000L)
            viewModel.addSession()
        } else {
            val port = sessionManager.desktopManager.getVncPort(desktop)
            // When the manager reports no port, 5901 is used instead. That one value is used for
            // the wait, the tunnel and the timeout log.
            val effectivePort = port ?: 5901
            // Foreign-architecture rootfs runs under emulation and needs longer to start
            val timeoutMillis = if (sessionManager.prootManager.foreignRootfsArch(sessionManager.prootManager.activeDistroId) != null) 45000L else 20000L
            val result = CoroutineLauncher.runOn(
                CoroutineDefaults.ioDispatcher,
                VncPortWaitTask(timeoutMillis, viewModel, desktop, effectivePort, null)
            )

            when (result) {
                is ResultSuccess -> {
                    sessionManager.desktopManager.markRunning(desktop)

                    val storedVncPassword = sessionManager.prootManager.storedVncPassword
                    // A stored password takes precedence, and the return skips loading the
                    // profiles.
                    if (storedVncPassword != null) {
                        viewModel.openTunnel(effectivePort, "localhost", storedVncPassword, null, null, null, "BPP_24_TRUE", false)
                        return
                    }

                    val profiles = viewModel.profileRepository.loadAllProfiles()
                    // Only the first VNC profile whose host is localhost is used. When there is
                    // none, the tunnel opens with a null password.
                    val vncLoopbackProfile = profiles.firstOrNull { it.isVncType() && it.host == "localhost" }
                    viewModel.openTunnel(effectivePort, "localhost", vncLoopbackProfile?.vncPassword, null, null, null, "BPP_24_TRUE", false)
                }

                is ErrorState3 -> {
                    val shortHash = HashUtil.shortHash(desktop.name)
                    val msg = result.message
                    Log.e("DesktopViewModel", "startDesktop: $shortHash failed — $msg")
                    errors.emit(
                        "Couldn't start ${desktop.name} on ${sessionManager.prootManager.activeDistroId}: $msg"
                    )
                    sessionManager.desktopManager.stopDesktop(desktop)
                }

                is ResultTimeout -> {
                    // Integer division: 45000 ms is reported as 45s and 20000 ms as 20s.
                    val seconds = timeoutMillis / 1000
                    Log.e("DesktopViewModel", "startDesktop: VNC port $effectivePort not listening after ${seconds}s")
                    errors.emit("${desktop.name} didn't come up within ${seconds}s")
                    sessionManager.desktopManager.stopDesktop(desktop)
                }
            }
        }
    }
}
