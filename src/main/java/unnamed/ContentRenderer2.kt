package unnamed

import android.content.Context
import sh.haven.core.local.LocalSessionManager

/**
 * Binding 158, over the local sessions. No built caller uses it yet; its waiting frames
 * (render of an app window definition) name no body.
 */
class ContentRenderer2(val context: Context, val localSessionManager: LocalSessionManager)
