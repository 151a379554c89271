/*
 * Holds the state of a suspended EmitFlow.emit call: the resumed result, a label, and the flow to
 * re-enter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation29 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final EmitFlow flow;

    public EmitContinuation29(EmitFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls emit again with a
        // null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
