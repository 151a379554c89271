/*
 * Runs as a suspending block that takes the String held in a Compose state, hands it to a
 * NotificationSink and then clears one view model state. Variant 0 clears selectedState, and any
 * other value clears errorState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ClearStateCoroutine(
    private val stateFlow: MutableState<Any?>,
    private val logStore: NotificationSink,
    private val target: NotificationSettingsViewModel,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The Keys page's MainScreen builds it with a continuation slot (null) before the variant. */
    constructor(stateFlow: MutableState<Any?>, logStore: NotificationSink, target: NotificationSettingsViewModel, continuation: Any?, variant: Byte) :
        this(stateFlow, logStore, target, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        val f = this.target
        val e = this.logStore
        val d = this.stateFlow
        when (variant.toInt()) {
            0 -> {
                // A null value ends the block before delivery, so nothing is sent and no state is
                // cleared. A non-String value makes the cast throw.
                val value = d.getValue() as String? ?: return
                e.deliver(value)
                f.selectedState.setValue(null)
            }
            else -> {
                val value = d.getValue() as String? ?: return
                e.deliver(value)
                f.errorState.setValue(null)
            }
        }
    }
}
