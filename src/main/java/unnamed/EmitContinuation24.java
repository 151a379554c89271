/*
 * Saves the state of a suspended FlowCollector.emit call so the call can resume later: the
 * collector, the value it was resumed with, and a step label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation24 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final FlowCollector flow;

    public EmitContinuation24(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit as a resume flag and leaves the step number
        // in the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
