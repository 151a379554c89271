package unnamed

import kotlinx.coroutines.sync.Mutex
import sh.haven.core.local.DesktopManager

/**
 * The desktop service of binding 59 (DesktopManager's desktopService provider): the desktops of
 * the UML guest, over the guest sessions ([proxyRegistry]) and the desktops' manager. Its waiting
 * callers' frames show other classes under this name; of the callers only MultiStepJob's stop reaches this one.
 */
class UmlDesktop(val proxyRegistry: ProxyRegistry, val desktopManager: DesktopManager) {
    /** Held while an app window is being stopped ([MultiStepJob]'s stop), so two stops do not overlap. */
    val mutex = Mutex()

    /** Sends command lines to the guest sessions' consoles. */
    val commandRunner = CommandRunner(proxyRegistry)

    /**
     * Ends the app window [sessionId] that this side started (its sway process and what it runs);
     * false when no such window is known here.
     */
    fun tryStop(sessionId: String): Boolean {
        val window = desktopManager.appWindows.remove(sessionId) ?: return false
        window.process.toHandle().descendants().forEach { it.destroy() }
        window.process.destroy()
        return true
    }

    /** Writes command lines into a guest session's console, as typed at its shell. */
    class CommandRunner(private val registry: ProxyRegistry) {
        /** Each of [commands], a line each, to the guest [sessionId]; fails when that guest is not running. */
        fun execute(sessionId: String, commands: List<String>) {
            val session = registry.sessions.value[sessionId]?.session
                ?: throw IllegalStateException("No running guest session $sessionId")
            for (command in commands) session.write((command + "\n").toByteArray(Charsets.UTF_8))
        }
    }
}
