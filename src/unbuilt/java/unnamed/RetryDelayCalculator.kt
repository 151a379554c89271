package unnamed

class RetryDelayCalculator(
    private val context: ExecutionContext,
    private val fallback: Int,
) {
    suspend fun calculate(enabled: Boolean): Int {
        // When disabled, the fallback is returned without reading the counter.
        if (!enabled) return fallback
        val counter = context.counter()
        return counter.getCount()
    }
}
