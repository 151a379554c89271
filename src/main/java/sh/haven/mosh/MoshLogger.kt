/*
 * Declares a tagged logging contract with separate debug and error calls.
 */
package sh.haven.mosh

interface MoshLogger {
    fun d(tag: String, message: String)
    /**
     * The throwable defaults to null, so errors can be logged without an exception.
     */
    fun e(tag: String, message: String, throwable: Throwable? = null)
}
