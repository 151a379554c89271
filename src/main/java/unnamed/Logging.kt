package unnamed

import android.util.Log

/** A log tag for one class; messages go to android.util.Log. */
class Logging private constructor(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    companion object {
        @JvmStatic
        fun getLogger(owner: Class<*>): Logging = Logging(owner.simpleName)
    }
}
