/*
 * Resumes a suspended SshChannel.handleExtendedData call. invokeSuspend records the result, sets
 * the sign bit of label, and calls back into handleExtendedData with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation29 extends ContinuationImpl3 {
    public Object result;
    public final SshChannel flow;
    public int label;

    public SuspendContinuation29(SshChannel sshChannel, ContinuationImpl3 cVar) {
        super(cVar);
        this.flow = sshChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ChannelException2 {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.handleExtendedData(0, null, this);
    }
}
