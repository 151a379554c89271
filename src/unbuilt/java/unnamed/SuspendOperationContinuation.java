/*
 * Holds the resume state for a suspended SuspendOperation.run call. On resume it records the
 * result, sets the top bit of label, and calls run again with itself.
 */
package unnamed;

public final class SuspendOperationContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendOperation owner;

    public SuspendOperationContinuation(SuspendOperation owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
