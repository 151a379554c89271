package unnamed

class DelayCoroutine(
    private val scope: SftpViewModel,
    private val timeoutMillis: Long,
    private val durationMillis: Long
) {

    suspend fun run() {
        // Every Exception from runInTransaction, including cancellation, is rethrown because
        // throwOnError is set.
        try {
            val clock = scope.clock
            val now = System.currentTimeMillis()
            runInTransaction(
                info = TimeoutInfo(durationMillis, now, timeoutMillis),
                context = clock.context,
                discard = false,
                throwOnError = true
            )
        } catch (e: Exception) {
            // Pass the error on to the caller
            throw e
        }
    }
}
