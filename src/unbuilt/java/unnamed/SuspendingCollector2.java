/*
 * Suspension frame for SuspendingCollector.collect. On resume it stores the result, tags label,
 * and calls owner.collect again with a null first argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCollector2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendingCollector owner;

    public SuspendingCollector2(SuspendingCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
