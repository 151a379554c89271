/*
 * Resumes a suspended SessionHost.handleSuspend call. It stores the resumed value in result, sets
 * label's sign bit and calls handleSuspend again with null and this continuation, which carries
 * the suspended call's state.
 */
package unnamed;

public final class SuspendInvokeContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SessionHost owner;

    public SuspendInvokeContinuation3(SessionHost sessionHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sessionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleSuspend(null, this);
    }
}
