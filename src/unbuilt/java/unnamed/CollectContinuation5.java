/*
 * Resumes StartedFlow.collect after a suspension. invokeSuspend stores the value in result and
 * sets the top bit of suspendFlags by ORing in Integer.MIN_VALUE. It then calls collect again with
 * null and itself, returning whatever collect returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation5 extends ContinuationImpl3 {
    public Object result;
    public int suspendFlags;
    public final StartedFlow flow;

    public CollectContinuation5(StartedFlow startedFlow, Continuation continuation) {
        super(continuation);
        this.flow = startedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
