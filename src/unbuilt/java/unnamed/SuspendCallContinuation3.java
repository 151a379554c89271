/*
 * Resume state for AuthGate.check: invokeSuspend stores the result, sets the top bit of state, and
 * calls check again with null and itself.
 */
package unnamed;

public final class SuspendCallContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final AuthGate owner;

    public SuspendCallContinuation3(AuthGate this_, Continuation2 continuation) {
        super(continuation);
        this.owner = this_;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= -2147483648;
        return owner.check(null, this);
    }
}
