/*
 * Sends each value tagged with this collector's index, then calls CoroutineUtils.yieldCoroutine.
 */
package unnamed

class ChunkedFlowCollector(
    val source: ChannelFactory,
    val index: Int,
) : ValueEmitter {
    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(index, value))
        CoroutineUtils.yieldCoroutine()
    }
}
