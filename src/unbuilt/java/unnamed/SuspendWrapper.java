/*
 * Continuation used with SinkStack.collect. On resume, invokeSuspend stores the result, sets the
 * top bit of label and calls collect again, passing null as the first argument and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl3 {
    public final SinkStack sinkStack;
    public CapturedValue captured;
    public Object result;
    /**
     * Sign bit is set on every resume; the remaining bits are left as they were.
     */
    public int label;

    public SuspendWrapper(SinkStack sinkStack, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.sinkStack = sinkStack;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.sinkStack.collect(null, this);
    }
}
