/*
 * Continuation for SuspendDispatcher2.dispatch. invokeSuspend stores the result and sets the sign
 * bit of labelBits, then re-enters dispatch with a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation19 extends ContinuationImpl3 {
    public Object result;
    public int labelBits;
    public final SuspendDispatcher2 owner;

    public ResumeContinuation19(SuspendDispatcher2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
