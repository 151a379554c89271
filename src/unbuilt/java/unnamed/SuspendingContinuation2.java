/*
 * Continuation for a suspending JsonParser call: on resume it stores the result, flags the state
 * and reenters owner.resume with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl3 {
    public Object result;
    public int suspendState;
    public final JsonParser owner;

    public String tag;

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // marks the call as resumed
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

    public SuspendingContinuation2(JsonParser owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }
}
