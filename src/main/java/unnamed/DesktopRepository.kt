package unnamed

import android.content.Context
import sh.haven.core.local.ProotManager

/** The guest desktops' store over the PRoot guests (binding 62); its callers only hold it. */
class DesktopRepository(val context: Context, val prootManager: ProotManager)
