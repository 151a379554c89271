package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the event scope, together with the captured coroutine scope,
 * scheduler and callbacks, to [WithContext.handleEvents].
 */
class RefreshJob(
    private val coroutineScope: CoroutineScope,
    private val timerScheduler: AgentTimerScheduler,
    private val onStart: (Any?) -> Unit,
    private val onSuccess: (Any?, Any?, Any?) -> Unit,
    private val onFailure: (Any?) -> Unit,
) {
    /**
     * The receiver scope is passed first, followed by the captured scope, scheduler and callbacks.
     */
    suspend fun AwaitPointerEventScope.run() {
        WithContext.handleEvents(
            this,
            coroutineScope,
            timerScheduler,
            onStart,
            onSuccess,
            onFailure,
        )
    }
}
