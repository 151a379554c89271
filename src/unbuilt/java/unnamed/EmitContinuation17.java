/*
 * Resume frame for EmitFlow.emit. On resume it stores the result, sets the sign bit of label and
 * calls emit again with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation17 extends Continuation2 {
    public Object result;
    public final EmitFlow owner;
    public int label;

    public EmitContinuation17(EmitFlow flow, Continuation continuation) {
        super(continuation);
        owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
