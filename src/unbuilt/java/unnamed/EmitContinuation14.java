/*
 * Resumption object for EmitFlow.emit: it keeps the result, sets the top bit of label and calls
 * emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation14 extends Continuation2 {
    
    public Object result;
    public int label;
    public final EmitFlow owner;

    public EmitContinuation14(EmitFlow emitFlow, Continuation p0) {
        super(p0);
        this.owner = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        int p = this.label;
        this.result = p0;
        int p2 = p | Integer.MIN_VALUE;
        this.label = p2;
        return this.owner.emit(null, this);
    }
}
