package unnamed

import android.content.Context
import sh.haven.core.local.ProotManager

/**
 * The guest-side provisioning cache over the PRoot guests (start binding 79), handed to the USB
 * attach state machine (78). No file calls a member of it yet.
 */
class SessionCache(
    @JvmField val context: Context,
    @JvmField val prootManager: ProotManager,
)
