package unnamed

import kotlin.coroutines.Continuation

/** Opens a saved desktop (an app window definition) through [launchCageApp]; its message, or null. */
class DesktopOpener(
    private val desktop: AppWindowDef,
    private val repository: DesktopSessionRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun run(): String? = launchCageApp(desktop, repository)
}
