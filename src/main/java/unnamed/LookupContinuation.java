/*
 * Keeps the state of a suspended SshKeyRepository2.fetchKey call between resumptions. On resume it
 * stores the result, sets label's top bit and calls fetchKey again with itself.
 */
package unnamed;

public final class LookupContinuation extends ContinuationImpl3 {
    public String alias;
    public SshKey key;
    public int label;
    public Object result;
    public final SshKeyRepository2 repository;

    public LookupContinuation(SshKeyRepository2 repository, ContinuationImpl3 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchKey(null, this);
    }
}
