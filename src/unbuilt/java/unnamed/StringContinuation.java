/*
 * Resumption object for ConnectionsViewModel.connect: on resume it records the result, sets the
 * top bit of state, and calls connect again with null and itself. The other public fields are not
 * written here.
 */
package unnamed;

public final class StringContinuation extends ContinuationImpl3 {
    public ConnectionProfile owner;
    public String label;
    public String name;
    public Object result;
    public AuthHandle source;
    public Object value;
    public boolean flag;
    public int state;
    public final ConnectionsViewModel owner2;

    public StringContinuation(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner2 = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner2.connect(null, this);
    }
}
