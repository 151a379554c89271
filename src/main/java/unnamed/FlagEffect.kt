package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Partial of the waiting FlagEffect (its other kinds wait in ConnectionScreenKt, ResultsScreens and
 * TerminalScreenUtils). Kind 6: DrawRemoteBitmap's effect keyed on the floating controls' overlay:
 * an open overlay left untouched closes by itself after [CLOSE_MS], so the floating button (and its
 * dimming) comes back.
 */
class FlagEffect(
    @JvmField val flag: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (flag.value == true) {
            (scope as CoroutineScope).launch {
                delay(CLOSE_MS)
                flag.value = false
            }
        }
        return kotlin.Unit
    }

    companion object {
        /** How long the open overlay waits for a touch before it closes. */
        const val CLOSE_MS = 10000L
    }
}
