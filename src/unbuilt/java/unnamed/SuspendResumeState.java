/*
 * Holds the resume state of a suspended CallDispatcher.dispatch call. On resume it stores the
 * result, sets the top bit of label to mark the re-entry, and calls dispatch again with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeState extends ContinuationImpl3 {
    public final CallDispatcher owner;
    public LockHandle state;
    public Object result;
    public int label;

    public SuspendResumeState(CallDispatcher callDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = callDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(this);
    }
}
