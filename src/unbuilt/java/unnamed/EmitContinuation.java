/*
 * Suspension state for EmittingCollector.emit. On resume, invokeSuspend stores the result, sets
 * the top bit of label and calls emit again with a null value and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final EmittingCollector owner;

    public EmitContinuation(EmittingCollector collector, Continuation continuation) {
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
