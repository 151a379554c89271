package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx's StateFlow as the code holds it: a ValueHolder6 whose value can be collected. */
public interface ValueHolderStateFlow extends ValueHolder6, StateFlow {
    /** Flow's and SharedFlow's collect as one method (raw, so Java sees it override both). */
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
