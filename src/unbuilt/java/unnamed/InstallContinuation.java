/*
 * Continuation that lets ChannelRunner.collect suspend and resume. session and connection keep
 * locals across suspension, and invokeSuspend stores the result and calls collect again with
 * itself.
 */
package unnamed;

public final class InstallContinuation extends ContinuationImpl3 {
    public ChildRunner session;
    public FailableDeferred connection;
    public Object result;
    public int label;
    public final ChannelRunner owner;

    public InstallContinuation(ChannelRunner owner, ContinuationImpl3 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.owner.collect(this);
    }
}
