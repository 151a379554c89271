/*
 * Holds the suspended state of a Collector's emit call: when resumed, it stores the result, sets
 * the sign bit of label and calls emit again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation12 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public final Collector collector;

    public EmitContinuation12(Collector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
