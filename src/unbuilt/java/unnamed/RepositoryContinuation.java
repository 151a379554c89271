/*
 * Resume frame for SshChannel.readBytes: invokeSuspend stores the result, sets the sign bit of
 * label and calls readBytes again with this frame, returning whatever it returns.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationImpl3 {
    public final SshChannel repository;
    public Object result;
    public int label;

    public RepositoryContinuation(SshChannel sshChannel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.repository = sshChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.readBytes(this);
    }
}
