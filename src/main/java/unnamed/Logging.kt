package unnamed

import android.util.Log

/** The logger the SSH handlers write to (debug, info and warning lines). */
interface Logger2 {
    fun debug(message: String)

    fun warn(message: String)

    fun info(message: String)
}

/** A log tag for one class; messages go to android.util.Log. */
class Logging private constructor(private val tag: String) : Logger2 {
    override fun debug(message: String) {
        Log.d(tag, message)
    }

    override fun warn(message: String) {
        Log.w(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    override fun info(message: String) {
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
