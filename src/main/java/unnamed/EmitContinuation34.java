/*
 * Holds resume state for a suspended emit call on a Collector. On resumption it stores the result,
 * sets the top bit of label, and re-enters emit with null and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation34 extends ContinuationImpl3 {
    public final Collector collector;
    public int label;
    public Object result;

    public EmitContinuation34(Collector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
