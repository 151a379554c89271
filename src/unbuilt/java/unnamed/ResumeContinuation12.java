/*
 * Keeps the state of a suspended SshChannel.handleClose call between resumptions. On resume it
 * stores the result, sets label's top bit and calls handleClose again with itself.
 */
package unnamed;

public final class ResumeContinuation12 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final SshChannel channel;

    public ResumeContinuation12(SshChannel channel, ContinuationImpl3 completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.channel.handleClose(this);
    }
}
