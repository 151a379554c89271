/*
 * Saves the resume state of a suspended Collector.emit call. On resumption it stores the result,
 * sets the sign bit of label and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation6 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector this$0;

    public FlowCollectorContinuation6(Collector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
