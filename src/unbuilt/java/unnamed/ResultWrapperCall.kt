/*
 * Opens an entry through the client; a thrown error becomes a Failure3 carrying a code from
 * block(flag), and either result is paired with true.
 */
package unnamed

class ResultWrapperCall(
    private val client: ExecutionContext,
    private val block: RetryDelayCalculator,
    private val flag: Boolean,
) {
    suspend fun invoke(): Pair2<IndexedEntry, Boolean> {
        val result: IndexedEntry = try { client.openEntry(true, block) } catch (e: Throwable) {
            block(flag).toInt().let { Failure3(e, it) }
        }
        return Pair2(result, true)
    }
}
