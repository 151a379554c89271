/*
 * Stores the arguments and saved value that ServiceHost.runSuspend keeps across a suspension, with
 * the resumed result and resume label.
 */
package unnamed;

// Continuation state for ServiceHost.runSuspend.
public final class HyContinuation extends ContinuationImpl2 {
    public Object firstArg;
    public Object savedValue;
    public ResultQueueProducer secondArg;
    public Object result;
    public int label;
    public final ServiceHost stateHolder;

    public HyContinuation(ServiceHost serviceHost, ContinuationImpl2 continuation) {
        super(continuation);
        this.stateHolder = serviceHost;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks the call as a resumption, so runSuspend is
        // re-entered with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.stateHolder.runSuspend(null, this);
    }
}
