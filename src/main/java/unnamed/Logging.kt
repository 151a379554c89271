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

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun log(message: String) = info(message)

    fun getInfo(message: String) = info(message)

    /** Logs [format] with each `{}` replaced by the next of [args], in order. */
    fun logFormatted(format: String, vararg args: Any?) {
        val text = StringBuilder()
        var from = 0
        for (arg in args) {
            val at = format.indexOf("{}", from)
            if (at < 0) break
            text.append(format, from, at).append(arg)
            from = at + 2
        }
        info(text.append(format, from, format.length).toString())
    }

    fun logValue(value: Any?, format: String) = logFormatted(format, value)

    companion object {
        @JvmStatic
        fun getLogger(owner: Class<*>): Logging = Logging(owner.simpleName)
    }
}
