/*
 * Holds the suspension state for ChannelForwarder.onWindowAdjust. When resumed, it records the
 * result, sets the sign bit of label, and calls onWindowAdjust again with 0 and itself.
 */
package unnamed;

public final class LoopContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChannelForwarder this$0;

    public LoopContinuation(ChannelForwarder channelForwarder, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = channelForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ChannelException {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh call, and the callee's
        // state machine relies on that.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onWindowAdjust(0L, this);
    }
}
