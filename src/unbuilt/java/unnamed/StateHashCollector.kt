package unnamed

/** Fetches a value through [scope], then returns it together with its hash code and the integer
 *  that [block] yields for the given flag. */
class StateHashCollector(
    private val scope: ExecutionContext,
    private val block: suspend (Boolean) -> Any?,
) {
    suspend fun run(value: Boolean): HashedResult {
        val firstObservedMsg: Any? = FlowConverter.firstValue(ExecutionContextTask(scope, null, 1))
        // A null first value hashes to 0, so the hash is always set.
        val firstObservedHash: Int = firstObservedMsg?.hashCode() ?: 0

        // The block must return a Number, else the cast throws. Doubles are truncated toward zero.
        val collectReturned: Int = (block(value) as Number).toInt()

        return HashedResult(firstObservedMsg, firstObservedHash, collectReturned)
    }
}
