package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Partial of the waiting FlagEffect (its other kinds wait in ResultsScreens and TerminalScreenUtils),
 * each keyed on its flag's value ([flag], a state the screen holds or collects).
 * Kind 6: DrawRemoteBitmap's effect keyed on the floating controls' overlay: an open overlay left
 * untouched closes by itself after [CLOSE_MS], so the floating button (and its dimming) comes back.
 * Kinds 0 and 1: the connections screen's effects on the view model's first and second flag (as the
 * screen collects them): while the flag is up, the screen's caller is told ([onFlag], connectionsScreen's
 * `onFirstFlag` and `onSecondFlag`).
 */
class FlagEffect private constructor(
    @JvmField val flag: MutableState<Any?>,
    @JvmField val onFlag: ValueProducer?,
    @JvmField val viewModel: ConnectionsViewModel?,
    @JvmField val kind: Byte,
) : Function2, EffectBlock {
    /** Kind 6 over the overlay's open flag. */
    constructor(flag: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Byte) :
        this(flag, null, null, kind)

    /** Kinds 0 and 1: the connections screen's flag [flag] of [viewModel], handed on to [onFlag]. */
    constructor(
        onFlag: ValueProducer,
        viewModel: ConnectionsViewModel,
        flag: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(flag, onFlag, viewModel, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (onFlag != null) {
            if (flag.value == true) onFlag.invoke()
            return kotlin.Unit
        }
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
