/*
 * Resume point for a suspended collect call on collector: it records the resume value, sets the
 * sign bit of label, and calls collect again with this continuation so collect can tell from that
 * bit that it is being resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendStateMachine6 collector;

    public FlowCollectorContinuation(SuspendStateMachine6 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.collect(null, this);
    }
}
