/*
 * Resume state for IoDispatcher.run. invokeSuspend stores the incoming result, sets the sign bit
 * of label and re-enters run with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for a suspending call on {@link IoDispatcher}.
 */
public final class SuspendInvocation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final IoDispatcher owner;

    public SuspendInvocation(IoDispatcher owner, Continuation prev) {
        super(prev);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.run(null, this);
    }
}
