/*
 * Holds the resume state of a suspended emit call on Collector. invokeSuspend stores the result,
 * sets the sign bit of label and calls owner.emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation31 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector owner;

    public EmitContinuation31(Collector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
