/*
 * Resumes SshKeyRepository2.listKeys. invokeSuspend stores the resumed value, sets the top bit of
 * label and calls listKeys again with this object.
 */
package unnamed;

public final class RrContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SshKeyRepository2 owner;

    public RrContinuation(SshKeyRepository2 sshKeyRepository, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sshKeyRepository;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.listKeys(this);
    }
}
