package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Waits for the next event of the [PointerEventPass.Initial] pass and returns it.
 */
class InitialStateJob {
    suspend fun AwaitPointerEventScope.run(): Any? {
        // Suspends until the next Initial-pass event arrives.
        return awaitEvent(PointerEventPass.Initial)
    }
}
