/*
 * Holds the suspended state of ChannelForwarder.flushPending: on resume it stores the result, sets
 * the sign bit of label and re-enters flushPending, passing itself as the continuation.
 */
package unnamed;

public final class StateCollectContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;

    public final ChannelForwarder forwarder;

    public StateCollectContinuation(ChannelForwarder channelForwarder, ContinuationImpl3 continuation) {
        super(continuation);
        this.forwarder = channelForwarder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.forwarder.flushPending(this);
    }
}
