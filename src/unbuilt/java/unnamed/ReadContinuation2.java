/*
 * Continuation for ConnectionsViewModel.read. Its fields keep read's locals (session, mime type,
 * source file, payload, name, done flag) across suspension. invokeSuspend saves the result, sets
 * the sign bit of label and calls read(null, this) again.
 */
package unnamed;

public final class ReadContinuation2 extends ContinuationImpl3 {
    public final ConnectionsViewModel owner;
    public ConnectionProfile session;
    public boolean done;
    public String mimeType;
    public AuthHandle sourceFile;
    public Object payload;
    public int label;
    public String name;
    public Object result;

    public ReadContinuation2(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 $super) {
        super($super);
        this.owner = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
