/*
 * A Flow that hands each collection to collectFlowWith over the same flows array, choosing its
 * helper objects by kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChoiceFlow(
    private val flows: Array<Flow<Triple<Any, Any, Any>>>,
    private val kind: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 uses a LazyValueFactory with EmitSuspendLambda variant 0; every other value uses
        // ChoiceAction with variant 1.
        when (kind.toInt()) {
            0 -> {
                collectFlowWith(
                    collector,
                    LazyValueFactory(flows, 0.toByte()),
                    EmitSuspendLambda(3, 0.toByte()),
                    flows
                )
            }
            else -> {
                collectFlowWith(
                    collector,
                    ChoiceAction(flows, 2.toByte()),
                    EmitSuspendLambda(3, 1.toByte()),
                    flows
                )
            }
        }
    }
}
