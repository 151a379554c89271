/*
 * Stores the result and label of a suspended SuspendStateMachine6 call and hands itself back to
 * that owner's resume method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendStateMachine6 owner;

    public SuspendContinuation3(SuspendStateMachine6 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume((Object)null, this);
    }
}
