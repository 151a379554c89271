/*
 * Continuation frame for ErrorFlow.process. On resume it stores the result, sets the sign bit of
 * flags and calls process with the owner and this frame, always reporting suspended. The target,
 * channel, job and pending fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class LaunchContinuation extends ContinuationImpl3 {
    public final ErrorFlow owner;
    public ErrorFlow target;
    public StreamOffsetTracker channel;
    public FlowCollector job;
    public PendingJob pending;
    public Object result;
    public int flags;

    public LaunchContinuation(ErrorFlow successFlow, BaseContinuation continuation) {
        super(continuation);
        this.owner = successFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        ErrorFlow.process(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
