/*
 * Keeps the result and state label of a suspended emit on the stored collector. When resumed, it
 * records the result and calls that emit again with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation55 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final qi9 collector;

    public EmitContinuation55(qi9 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
