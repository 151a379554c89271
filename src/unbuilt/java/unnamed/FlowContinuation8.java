/*
 * Resumes SuspendStateMachine6.advance. invokeSuspend records the resumed value in result, sets
 * the sign bit of state, and returns whatever advance gives when re-entered with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation8 extends ContinuationImpl3 {
    public FlowContinuation8(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.owner = suspendStateMachine6;
    };

    public int state;
    public final SuspendStateMachine6 owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.advance(null, this);
    }
}
