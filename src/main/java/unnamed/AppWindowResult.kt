package unnamed

/** Where starting an app window ended. */
enum class AppWindowStatus { RUNNING, FAILED }

/** The outcome of DesktopManager.startAppWindow: the window's session and profile ids once RUNNING, else the error. */
class AppWindowResult(
    val state: AppWindowStatus,
    val error: String?,
    val sessionId: String,
    val profileId: String,
)
