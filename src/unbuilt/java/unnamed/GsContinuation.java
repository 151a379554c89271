/*
 * Resumes SshChannel.execute. invokeSuspend stores the resumed value in result, sets the top bit
 * of label, and calls execute again with null for its four leading arguments and this object as
 * the continuation.
 */
package unnamed;

public final class GsContinuation extends ContinuationImpl3 {
    public CoroutineJob holder;
    public ResultCallback3 callback;
    public ChannelTarget target;
    public ResultCallback3 handler;
    public int index;
    public Object result;
    public int label;
    public final SshChannel owner;

    public GsContinuation(SshChannel sshChannel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sshChannel;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
