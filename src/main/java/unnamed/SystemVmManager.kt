package unnamed

import android.content.Context
import sh.haven.core.local.ProotManager

/** The system VM beside the PRoot guests; [process] is its running VM process, null while none runs. */
open class SystemVmManager(val context: Context, val prootManager: ProotManager) {
    @Volatile
    var process: Process? = null
}
