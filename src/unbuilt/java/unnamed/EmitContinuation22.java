/*
 * Resumption record for ProfileOwner.emit: invokeSuspend saves the resumed result, sets the top
 * bit of label, and calls emit again with a null first argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation22 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ProfileOwner owner;

    public EmitContinuation22(ProfileOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
