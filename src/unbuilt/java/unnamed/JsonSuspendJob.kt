/*
 * Calls refreshState when variant is zero and reloadState for any other value.
 */
package unnamed

internal class JsonSuspendJob(
    private val source: JsonRemoteApi,
    private val variant: Byte,
) {
    suspend fun run(): Any? {
        return when (variant) {
            0.toByte() -> source.refreshState()
            else -> source.reloadState()
        }
    }
}
