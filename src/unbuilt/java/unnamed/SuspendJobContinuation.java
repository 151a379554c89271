/*
 * Continuation for the suspending SuspendJob.job call: invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters job with this object as continuation.
 */
package unnamed;

public final class SuspendJobContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendJob owner;

    public SuspendJobContinuation(SuspendJob suspendJob, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.job(null, this);
    }
}
