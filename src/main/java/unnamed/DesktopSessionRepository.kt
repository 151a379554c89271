package unnamed

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sh.haven.core.local.DesktopManager
import sh.haven.core.local.LocalSessionManager

class DesktopSessionRepository @Inject constructor(
    private val remoteSendRun: AppSettingsStore,
    localSessionManager: LocalSessionManager,
    val repository: SessionStore,
    val sessionRepository: EventBus,
) {
    val desktopManager: DesktopManager = localSessionManager.getDesktopManager()

    /** The settings the saved desktops and their defaults are read from. */
    val preferences: AppSettingsStore get() = remoteSendRun

    /**
     * Returns null when no saved desktop has this id. Otherwise opening runs on Dispatchers.IO and
     * its message for the user (null when there is none) comes back.
     */
    suspend fun openDesktop(id: String): String? {
        // first() takes the current saved list once. Later changes do not affect this call.
        val desktops = remoteSendRun.savedDesktops.first()
        val savedDesktop = desktops.items.firstOrNull { it.id == id }
            ?: return null
        return withContext(Dispatchers.IO) {
            DesktopOpener(savedDesktop, this@DesktopSessionRepository, null).run()
        }
    }
}
