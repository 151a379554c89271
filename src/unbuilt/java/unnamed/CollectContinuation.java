/*
 * Continuation for IoDispatcher.resume: it stores the value it is resumed with and calls resume
 * again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl3 {
    public Object result;

    public int label;

    public final IoDispatcher owner;

    public CollectContinuation(IoDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call to resume as a re-entry with saved state.
        label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
