package unnamed

import android.content.Context

/** The mail view model's dispatcher (DI case 162), built on the application context. */
class Channel2(@JvmField val context: Context)
