/*
 * Returns a coroutine block that forwards its window options unchanged to the desktop manager and
 * yields whatever that call returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import sh.haven.core.local.DesktopManager

fun launchDesktopWindow(
    manager: DesktopManager,
    appId: String,
    windowTitle: String,
    scale: Float,
    fullscreen: Boolean,
    maximized: Boolean,
    arguments: List<String>,
): suspend CoroutineScope.() -> Any? = {
    manager.startAppWindow(appId, windowTitle, scale, fullscreen, maximized, arguments)
}
