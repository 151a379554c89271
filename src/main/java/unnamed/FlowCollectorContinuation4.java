/*
 * Keeps the state of a suspended Collector.emit call so it can pick up where it stopped: the
 * collector, the value it was resumed with, and a step label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation4 extends ContinuationImpl3 {
    public final Collector flow;
    public int label;
    public Object result;

    public FlowCollectorContinuation4(Collector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume, and the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
