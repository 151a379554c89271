/*
 * Holds the suspended state of the repository's loadIdentity call: invokeSuspend records the
 * resumed result, sets the sign bit of label and calls loadIdentity again with null and this
 * continuation.
 */
package unnamed;

public final class IdentityLoadContinuation extends ContinuationImpl3 {
    public int label;
    public final AgeIdentityRepository repository;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadIdentity(null, this);
    }

    public IdentityLoadContinuation(AgeIdentityRepository ageIdentityRepository, ContinuationImpl3 continuation) {
        super(continuation);
        this.repository = ageIdentityRepository;
    }
}
