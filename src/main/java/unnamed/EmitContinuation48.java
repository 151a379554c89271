/*
 * Resumption object for a suspended Collector.emit call: it keeps the resumed result, marks state
 * with the sign bit, and re-enters emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation48 extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final Collector flow;

    public EmitContinuation48(Collector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
