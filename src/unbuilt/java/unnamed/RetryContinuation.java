/*
 * Continuation for CoroutineOwner.runSuspend that keeps count, index and offset across suspension.
 * On resume it records the value, sets the top bit of state and calls runSuspend again with null
 * and zero arguments, passing itself.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl3 {
    public int count;
    public int index;
    public Object result;
    public long offset;
    public int state;
    public final CoroutineOwner owner;

    public RetryContinuation(CoroutineOwner this_, ContinuationImpl3 $completion) {
        super($completion);
        this.owner = this_;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runSuspend((InputSource)null, 0, 0L, 0, this);
    }
}
