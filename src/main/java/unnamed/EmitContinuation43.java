/*
 * Resumes a suspended Collector.emit call. It stores the resumed value in result, sets label's
 * sign bit and re-enters emit with null and this continuation, which carries the suspended call's
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation43 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector owner;

    public EmitContinuation43(Collector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
