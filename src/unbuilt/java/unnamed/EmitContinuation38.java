/*
 * Resumes a suspended emit: it stores the result and calls owner.emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation38 extends ContinuationImpl3 {
    public final EmitFlow owner;
    public Object result;
    public int labelState;

    public EmitContinuation38(EmitFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit tells emit that it is being resumed, not called fresh.
        this.labelState |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
