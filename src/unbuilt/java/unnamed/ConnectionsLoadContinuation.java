package unnamed;

public final class ConnectionsLoadContinuation extends ContinuationImpl3 {

    public Object result;

    public int label;

    public final ConnectionsViewModel owner;

    public ConnectionsLoadContinuation(ConnectionsViewModel owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells load it is resuming with result rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
