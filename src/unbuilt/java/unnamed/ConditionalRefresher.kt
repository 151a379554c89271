package unnamed

import androidx.compose.runtime.MutableState

class ConditionalRefresher(
    private val key: String?,
    private val refresher: DispatcherHolder2,
    private val state: MutableState<Any?>,
) {
    suspend fun runFirst() {
        // Refreshes only when the count is positive.
        if ((state.value as ValueHolder5).count > 0) {
            refresher.refresh(key)
        }
    }

    suspend fun runSecond() {
        // A null key skips both the refresh and produce.
        if (key == null) return
        refresher.refresh(key)
        (state.value as ValueProducer).produce()
    }
}
