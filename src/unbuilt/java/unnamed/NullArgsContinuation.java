/*
 * Resumption object for ConnectionsViewModel.process: on resume it keeps the result, sets the top
 * bit of state, and calls process again with two null arguments and itself.
 */
package unnamed;

public final class NullArgsContinuation extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final ConnectionsViewModel owner;

    public NullArgsContinuation(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
