/*
 * Applies a window scale for an app in memory, then tries to save it for the app's window, keeping
 * the saved fullscreen flag.
 */
package unnamed

import kotlinx.coroutines.flow.first

suspend fun updateWindowScale(host: WindowHost, appId: String, scale: Float) {
  val manager = host.manager
  manager.setAppWindowScale(appId, scale)
  // Stops after the in-memory update when the app has no window or the window has no id.
  val window = manager.appWindows.value[appId] ?: return
  val windowId = window.windowId ?: return
  // Persisting the scale is best effort; any failure is ignored.
  runCatching {
    val list = host.settings.desktopApps.first() as AppWindowList
    val entry = list.items.firstOrNull { it.command == windowId }
    // Defaults to fullscreen when no saved entry matches the window id.
    val fullscreen = entry?.fullscreen ?: true
    host.settings.saveDesktopApp("", windowId, WindowKind.USER, fullscreen, null, scale)
  }
}
