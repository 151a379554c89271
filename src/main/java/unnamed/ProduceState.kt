package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

/** Compose's produceState under the name the connections screen calls it by. */
object ProduceState {
    /**
     * produceState([initialValue], [key]): the state [producer] (a suspend block over Compose's
     * ProduceStateScope) writes, started again when [key] changes.
     */
    @JvmStatic
    @Composable
    fun produce(initialValue: Any?, key: Any?, producer: EffectBlock): State<Any?> {
        @Suppress("UNCHECKED_CAST")
        return produceState(initialValue, key, producer as suspend ProduceStateScope<Any?>.() -> Unit)
    }
}
