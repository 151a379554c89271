/*
 * Continuation for the suspending SuspendWork.work call: invokeSuspend saves the resumed value,
 * sets label's sign bit and re-enters work with this object as continuation.
 */
package unnamed;

public final class SuspendWorkContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendWork owner;

    public SuspendWorkContinuation(SuspendWork suspendWork, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendWork;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.work(null, this);
    }
}
