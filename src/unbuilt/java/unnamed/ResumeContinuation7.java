/*
 * Continuation that stores the resumed value, flags its state and re-enters
 * ChannelForwarder.continueWith with itself.
 */
package unnamed;

public final class ResumeContinuation7 extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final ChannelForwarder owner;

    public ResumeContinuation7(ChannelForwarder channelForwarder, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = channelForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ChannelException2 {
        this.result = obj;
        // Sets only the top bit and keeps the lower bits, e.g. state 1 becomes Integer.MIN_VALUE |
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
