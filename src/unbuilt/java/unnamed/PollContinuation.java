/*
 * Resumption record for Snapshot2.pollStats: on resume it stores the result, marks label, and
 * re-enters pollStats with 0L, null and itself.
 */
package unnamed;

public final class PollContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Snapshot2 owner;

    public PollContinuation(Snapshot2 owner, CreatableFn completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        return owner.pollStats(0L, null, this);
    }
}
