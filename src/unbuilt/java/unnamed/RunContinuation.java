/*
 * Resume frame for SuspendStateMachine6.run. On resume it stores the result, sets the sign bit of
 * label and calls run again with a null argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RunContinuation extends Continuation2 {
    public Object result;
    public final SuspendStateMachine6 owner;
    public int label;

    public RunContinuation(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.owner = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
