/*
 * Holds the suspended state of SessionHost.awaitState: on resume it records the result, marks the
 * sign bit of label and calls awaitState again with itself.
 */
package unnamed;

public final class StateContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public final SessionHost host;

    public StateContinuation3(SessionHost sessionHost, ContinuationImpl3 continuation) {
        super(continuation);
        this.host = sessionHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.awaitState(this);
    }
}
