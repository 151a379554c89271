/*
 * Continuation frame for ConnectionsViewModel.saveProfile. On resume it stores the result, sets
 * the sign bit of flags and re-enters saveProfile with null arguments and this frame; label, name,
 * enabled, extra and state are not touched here.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl3 {
    public final ConnectionsViewModel owner;
    public String label;
    public String name;
    public Boolean enabled;
    public String extra;
    public ConnectionProfile state;
    public Object result;
    public int flags;

    public InvokeSuspendContinuation(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.saveProfile(null, null, null, null, null, null, this);
    }
}
