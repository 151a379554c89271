package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionRekeyCoroutine(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val collector: FlowCollector4,
) {
    suspend operator fun invoke(pressScope: SuspendingDensity, offset: Long) {
        scope.launch(block = EndpointConnectCoroutine(state, offset, collector))
        // The second launch waits until pressScope is ready and receives its result.
        val released = pressScope.awaitReady()
        scope.launch(block = MouseModeCoroutine(state, released, collector))
    }
}
