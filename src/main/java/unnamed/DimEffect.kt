package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * DrawRemoteBitmap's effect keyed on its floating-controls flag and the overlay's visibility: the
 * floating button is lit (dim off) at each change, and while the controls float and the overlay is
 * closed it dims after [DIM_DELAY_MS] untouched (the button's alpha then animates to 0.35).
 */
class DimEffect(
    @JvmField val floating: Boolean,
    @JvmField val dimmed: MutableState<Any?>,
    @JvmField val overlayVisible: MutableState<Any?>,
    completion: Continuation<*>?,
) : Function2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        dimmed.value = false
        if (floating && overlayVisible.value != true) {
            (scope as CoroutineScope).launch {
                delay(DIM_DELAY_MS)
                dimmed.value = true
            }
        }
        return kotlin.Unit
    }

    companion object {
        /** How long the floating button stays lit after the controls close. */
        const val DIM_DELAY_MS = 3000L
    }
}
