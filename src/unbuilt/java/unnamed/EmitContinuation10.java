/*
 * A suspension frame for EmitFlow.emit. On resume it stores the result, sets label's top bit to
 * mark a resumed frame, and calls emit again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation10 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final EmitFlow flow;

    public EmitContinuation10(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.flow = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
