/*
 * Suspension state for a collector's emit: on resume it stores the result and calls emit again
 * with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation42 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public EmitContinuation42(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine pattern this sign bit marks a resumed call, and the callee clears
        // it before it reads the label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
