/*
 * Continuation for AgeIdentityRepository.exportIdentities: when resumed it stores the result, sets
 * the sign bit of label and calls that method again, passing itself.
 */
package unnamed;

public final class DelegatingContinuation2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AgeIdentityRepository owner;

    public DelegatingContinuation2(AgeIdentityRepository aidr, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        owner = aidr;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.exportIdentities(this);
    }
}
