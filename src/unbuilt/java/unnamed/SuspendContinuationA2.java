/*
 * Each resume stores the incoming result, sets the sign bit of label and re-enters the owner's
 * process method with this same object. Between suspensions the object also keeps a retry and a
 * lock.
 */
package unnamed;

// Continuation state for ConsentManager.process.
public final class SuspendContinuationA2 extends ContinuationImpl3 {
    public final ConsentManager owner;

    public Object result;
    public int label;
    public PendingRetry savedRetry;
    public LockHandle savedLock;

    public SuspendContinuationA2(ConsentManager owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
