/*
 * Presents a StateFlow as a Flow, a value holder and a CanvasFactory. collect and getValue go to
 * the delegate through a cast to ValueStateFlow, and a ReportingErrorHandler is kept as the Job.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowStateAdapter implements ValueHolder6, Flow, CanvasFactory {
    public final StateFlow delegate;
    private final Job job;

    public FlowStateAdapter(StateFlow mutableStateFlow, ReportingErrorHandler reportingErrorHandler) {
        this.delegate = mutableStateFlow;
        this.job = reportingErrorHandler;
    }

    @Override // unnamed.Flow
    public final Object collect(FlowCollector valueEmitter, Continuation continuation) {
        ((ValueStateFlow) this.delegate).collect(valueEmitter, continuation);
        // The suspended marker is returned whatever the delegate's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override // unnamed.CanvasFactory
    public final Flow createChild(CoroutineContext coroutineContext2, int capacity, OverflowPolicy overflowPolicy) {
        // Capacity 0, 1 or -2 combined with DROP_OLDEST returns this adapter unchanged. Any other
        // pairing, for example capacity 2 or another policy, is handed to Objects2.fuse with the
        // requested context.
        return (((capacity >= 0 && capacity < 2) || capacity == -2) && overflowPolicy == OverflowPolicy.DROP_OLDEST) ? this : Objects2.fuse(this, coroutineContext2, capacity, overflowPolicy);
    }

    @Override // unnamed.ValueHolder6
    public final Object getValue() {
        return ((ValueStateFlow) this.delegate).getValue();
    }
}
