package sh.haven.et

/**
 * Where the Eternal Terminal transport logs; callers supply it.
 */
interface EtLogger {
    fun d(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable? = null)
}
