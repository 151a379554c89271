package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2 as KFunction2

/**
 * A toolbar key's press effect (ExtraKeys.KeyButton, restarted whenever the key's pressed flag
 * flips): while a repeatable key stays pressed past [REPEAT_DELAY_MS], it is marked repeating and
 * sends its key every [REPEAT_INTERVAL_MS] (the newest onClick, read through [currentOnClick]) until
 * the press ends, which cancels this effect.
 */
class PressEffectLambda(
    private val repeatable: Boolean,
    private val pressed: MutableState<*>,
    private val repeating: MutableState<*>,
    private val currentOnClick: MutableState<*>,
    completion: Continuation<*>?,
) : KFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = { repeatWhilePressed() }
        return body.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun repeatWhilePressed() {
        if (!repeatable || pressed.value != true) {
            return
        }
        delay(REPEAT_DELAY_MS)
        (repeating as MutableState<Any?>).value = true
        while (true) {
            (currentOnClick.value as ValueProducer).invoke()
            delay(REPEAT_INTERVAL_MS)
        }
    }

    companion object {
        const val REPEAT_DELAY_MS = 400L
        const val REPEAT_INTERVAL_MS = 50L
    }
}
