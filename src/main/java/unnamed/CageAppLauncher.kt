/*
 * Launches a command in a cage app window by resolving resolution and scale, installing the
 * runtime if missing, starting the window, then registering a session and saving the definition.
 * Any failure returns a user message and skips the later steps. Success returns null unless root
 * was requested but fakeroot is unavailable. The saved definition keeps the request's own nullable
 * resolution and scale, not the resolved values.
 */
package unnamed

import kotlinx.coroutines.flow.first
import sh.haven.core.local.DesktopManager

/**
 * Launches an app in its own cage window. Returns a message to show the user,
 * or null when there is nothing to report.
 */
suspend fun launchCageApp(
    request: AppWindowDef,
    env: DesktopSessionRepository
): String? {
    val preferences = env.preferences
    val manager = env.desktopManager
    val label = request.label
    val asRoot = request.runAsRoot

    // Request values win; otherwise the first emitted preference value is awaited.
    val resolution = request.resolution ?: preferences.desktopResolution.first()
    val scale = request.scale ?: preferences.desktopScale.first().toFloat()

    // Install the cage runtime on first use.
    if (!manager.isCageRuntimeReady()) {
        env.sessionRepository.events.post(
            LogEntry(
                "Installing the cage runtime (sway/wayvnc) for $label — this can take a minute…",
                LogLevel.INFO
            )
        )
        if (!manager.ensureCageRuntime()) {
            return "Couldn't install the cage runtime (sway/wayvnc) for $label"
        }
    }

    // ensureRunAsRoot is only called when root was requested.
    val useFakeroot = asRoot && manager.ensureRunAsRoot()

    val result = manager.startAppWindow(
        command = request.command,
        resolution = resolution,
        scale = scale.toFloat(),
        asRoot = useFakeroot,
        multiWindow = request.multiWindow,
        swayRules = request.swayRules
    )
    // Any state other than RUNNING stops before the session is registered or saved.
    if (result.state != AppWindowStatus.RUNNING) {
        return "Couldn't launch $label: ${result.error ?: "failed to start"}"
    }

    // Register the per-app session.
    env.repository.registerAppSession(
        sessionId = result.sessionId,
        profileId = result.profileId,
        model = request.label,
        autoFullscreen = request.fullscreen,
        scale = scale.toFloat(),
        resolution = resolution
    )

    // Persist the app window definition.
    preferences.saveAppWindow(
        label = request.label,
        command = request.command,
        createdBy = request.createdBy,
        fullscreen = request.fullscreen,
        resolution = request.resolution,
        scale = request.scale,
        runAsRoot = asRoot
    )

    // The window already runs without root here, so this is a warning rather than a failure.
    if (asRoot && !useFakeroot) return "Root mode needs the fakeroot package — $label will run read-only"
    return null
}
