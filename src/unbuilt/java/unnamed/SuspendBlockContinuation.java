/*
 * SuspendBlockContinuation is the body of a coroutine that invokes block once, with receiver and
 * itself as the continuation. state records progress: 0 before the start, 1 after the block was
 * invoked, and 2 once the coroutine was resumed with the block's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockContinuation extends SuspendLambdaBase2 {
    public final Function2 block;
    public final Object receiver;
    public byte state;

    public SuspendBlockContinuation(Continuation completion, Function2 block, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.state != 0) {
            // Resuming a third time, when state is already 2, reaches the already-completed error.
            if (this.state != 1) {
                Preconditions.throwIllegalStateMessage("This coroutine had already completed");
                return null;
            }
            this.state = (byte) 2;
            AppUtils2.throwIfError(result);
            return result;
        }
        // state is moved forward before the result is checked, so a failed resume still counts as
        // the start.
        this.state = (byte) 1;
        AppUtils2.throwIfError(result);
        Function2 kClass = this.block;
        kClass.getClass();
        // The block is checked to take exactly two arguments before it is called through
        // Function2.
        ShapeFactory.checkArity(2, kClass);
        return kClass.invoke(this.receiver, this);
    }
}
