package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The code's names for kotlinx.coroutines.flow's state-flow operators.
 */
public final class FlowConverter {

    private FlowConverter() {
    }

    /** flow.stateIn(scope, started, initialValue): a StateFlow kept up to date from flow in scope. */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /** The read-only view of a MutableStateFlow. */
    public static StateFlow asStateFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** The read-only view of a mutable state flow (asStateFlow). */
    public static StateFlow toFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** The read-only view of a MutableStateFlow under the code's name (asStateFlow). */
    public static FlowStateAdapter asReadOnly(MutableStateFlow flow) {
        return new FlowStateAdapter(flow);
    }

    /** The read-only view of a mutable state flow under FlowHolder's name for it (asReadOnly). */
    public static FlowStateAdapter adapt(MutableStateFlow flow) {
        return new FlowStateAdapter(flow);
    }

    /** The value of local at node's place in the composition (currentValueOf). */
    public static Object resolve(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }
}
