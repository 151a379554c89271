/*
 * Continuation for a suspended SshChannel.sendRequest: on resume it stores the result, sets the
 * top bit of stateBits and calls sendRequest again on the same channel, with itself as the last
 * argument.
 */
package unnamed;

public final class ReceiverSuspendContinuation extends ContinuationImpl3 {
    public Object result;
    public int stateBits;
    public final SshChannel delegate;

    public ReceiverSuspendContinuation(SshChannel sshChannel, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = sshChannel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.sendRequest(null, 0, 0, null, this);
    }
}
