/*
 * Continuation frame for SessionManager.start. On resume it stores the result, sets the sign bit
 * of flags and calls start again with this frame, reporting suspended whatever start returns.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingContinuation5 extends ContinuationImpl3 {
    public final SessionManager owner;
    public Object result;
    public int flags;

    public DelegatingContinuation5(SessionManager sessionManager, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        this.owner.start(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
