/*
 * Continuation for a suspended EmitFlow.emit call: on resume it records the result, sets the sign
 * bit of label so emit can tell a resumption from a fresh call, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation39 extends Continuation2 {
    public int label;
    public Object result;
    public final EmitFlow this$0;

    public EmitContinuation39(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
