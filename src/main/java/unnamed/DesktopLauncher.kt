package unnamed

import android.content.Context
import sh.haven.core.local.ProotManager

/** The start's name for the SystemVmManager (binding 61, HavenApp.systemVmManager). */
class DesktopLauncher(context: Context, prootManager: ProotManager) : SystemVmManager(context, prootManager)
