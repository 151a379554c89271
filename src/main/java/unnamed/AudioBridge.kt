package unnamed

import android.content.Context
import sh.haven.core.local.ProotManager

/** Guest audio (binding 64): the PRoot guest's PCM stream played on the device. */
class AudioBridge(val context: Context, val prootManager: ProotManager, val settings: AppSettingsStore)
