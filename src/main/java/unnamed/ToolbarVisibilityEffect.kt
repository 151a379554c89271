package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kind 28: DrawRemoteBitmap's effect keyed on its toolbar request (raised by a gesture on the
 * canvas, StateSetter 18). The canvas shows the local pointer while the request stands, the remote
 * side sends no cursor of its own and the request hasn't lapsed; a raised request starts fresh and
 * lapses after [SHOW_MS]. With a remote cursor there is nothing to show and it is lowered at once.
 */
class ToolbarVisibilityEffect(
    @JvmField val requested: MutableState<Any?>,
    @JvmField val remoteCursor: MutableState<Any?>,
    @JvmField val lapsed: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (requested.value == true) {
            if (remoteCursor.value == true) {
                requested.value = false
            } else {
                lapsed.value = false
                (scope as CoroutineScope).launch {
                    delay(SHOW_MS)
                    lapsed.value = true
                    requested.value = false
                }
            }
        }
        return kotlin.Unit
    }

    companion object {
        /** How long a raised request keeps the local pointer shown. */
        const val SHOW_MS = 3000L
    }
}
