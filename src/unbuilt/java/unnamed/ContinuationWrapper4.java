/*
 * Resumption frame for a suspend call in SuspendStateMachine6: it keeps the resumed value and
 * re-enters the owner's resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper4 extends ContinuationImpl3 {
    public Object result;
    public int suspendState;
    public final SuspendStateMachine6 owner;

    public ContinuationWrapper4(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.owner = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
