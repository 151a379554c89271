/*
 * Resume frame for ConnectionsViewModel.refreshProfiles: invokeSuspend stores the result, sets the
 * sign bit of label, and calls refreshProfiles again with null and this frame.
 */
package unnamed;

public final class RepositoryUpdateContinuation extends ContinuationImpl3 {
    public final ConnectionsViewModel owner;
    public ConnectionProfile updateSource;
    public int index;
    public Object result;
    public int label;

    public RepositoryUpdateContinuation(final ConnectionsViewModel owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshProfiles(null, this);
    }
}
