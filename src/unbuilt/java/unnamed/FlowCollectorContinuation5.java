/*
 * Keeps the suspended state of an SshChannel.closeChannel call; on resume it stores the result,
 * sets the marker's sign bit and calls closeChannel again with itself as continuation.
 */
package unnamed;

public final class FlowCollectorContinuation5 extends ContinuationImpl3 {
    public boolean firstFlag;
    public boolean secondFlag;
    public ChannelState savedState;
    public Object result;
    public int owner_marker;
    public final SshChannel owner;

    public FlowCollectorContinuation5(SshChannel channel, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.owner_marker |= 0x80000000;
        return this.owner.closeChannel(false, false, null, this);
    }
}
