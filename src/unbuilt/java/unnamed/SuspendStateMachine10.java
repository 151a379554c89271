/*
 * Continuation for a suspending call on SuspendInvoker. On resumption it stores the result, marks
 * label and calls owner.call again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine10 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendInvoker owner;

    public SuspendStateMachine10(SuspendInvoker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override  // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= 0x80000000;
        return this.owner.call(null, this);
    }
}
