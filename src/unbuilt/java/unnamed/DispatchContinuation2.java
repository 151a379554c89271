/*
 * Continuation for SuspendStateMachine.resume: it keeps the value it is resumed with and re-enters
 * resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DispatchContinuation2 extends ContinuationImpl3 {
    public Object result;

    public int label;

    public final SuspendStateMachine owner;

    public DispatchContinuation2(SuspendStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags to resume that this is a resumption, not a fresh call.
        label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
