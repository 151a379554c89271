/*
 * Continuation for a suspended collector emit; on resume it records the result and calls emit
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitterContinuation
extends ContinuationImpl3 {
    public int state;
    public Object result;
    public final Collector collector;

    public EmitterContinuation(Collector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks resumption; for example, state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
