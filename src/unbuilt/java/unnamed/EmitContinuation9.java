package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for SuspendStateMachine.resume: it saves the value it is resumed with and calls
 * resume again, passing itself.
 */
public final class EmitContinuation9 extends ContinuationImpl3 {
    public Object result;

    public int label;

    public final SuspendStateMachine owner;

    public EmitContinuation9(SuspendStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the top bit lets resume tell a resumption from a first call.
        label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
