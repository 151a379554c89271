/*
 * A one-shot coroutine step that runs a suspending block once and returns its result. It uses a
 * byte state machine: 0 before starting, 1 while waiting for the block to resume it, and 2 once
 * done.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BlockContinuation extends SuspendLambdaBase2 {
    public byte state;
    public final ResultCallback3 block;

    public BlockContinuation(Continuation continuation, ResultCallback3 resultCallback3) {
        super(continuation);
        this.block = resultCallback3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.state;
        if (b == (byte) 0) {
            // The state advances before the block is invoked, so a later resumption takes the
            // second branch.
            this.state = (byte) 1;
            AppUtils2.throwIfError(obj);
            ResultCallback3 resultCallback3 = this.block;
            ShapeFactory.markCoroutine(1, resultCallback3);
            return resultCallback3.invoke(this);
        } else if (b == (byte) 1) {
            this.state = (byte) 2;
            AppUtils2.throwIfError(obj);
            // On resumption the block's result is checked for failure and then passed through.
            return obj;
        } else {
            // Any call after completion is rejected.
            Preconditions.throwIllegalStateMessage("This coroutine had already completed");
            return null;
        }
    }
}
