package sh.haven.core.local

import android.content.Context
import unnamed.AppSettingsStore
import unnamed.ServiceProvider

/**
 * The PRoot guests' desktops (binding 58). [desktopService] is the provider of binding 59, asked
 * only when a desktop needs it.
 */
class DesktopManager(
    val context: Context,
    val prootManager: ProotManager,
    val settings: AppSettingsStore,
    val desktopService: ServiceProvider,
)
