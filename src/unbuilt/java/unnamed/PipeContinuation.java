/*
 * Resumes CredentialFactory.startDeferredJob, calling it with nulls and zeros and itself last
 * after storing the result and setting label's top bit. The count, scope, name, value and
 * connection fields are not touched here.
 */
package unnamed;

public final class PipeContinuation extends ContinuationImpl3 {
    public final CredentialFactory owner;
    public Object result;
    public int label;
    public int count;
    public ContextScope scope;
    public String name;
    public String value;
    public SshConnection connection;

    public PipeContinuation(CredentialFactory owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.startDeferredJob(null, null, null, 0, null, 0, this);
    }
}
