/*
 * Resumption holder for ConnectionsViewModel.resolveProfiles. On resume it stores the incoming
 * result and calls resolveProfiles again with itself as the continuation. The public fields are
 * left for that method to read and write; invokeSuspend does not touch them.
 */
package unnamed;

public final class QCallContinuation extends ContinuationImpl3 {
    public String name;
    public ConnectionProfile source;
    public PlainProtocolHandler filter;
    public AuthProfile sort;
    public String pattern;
    public AuthHandle range;
    public String prefix;
    public DeferredValue options;
    public boolean ascending;
    public int pageIndex;
    public Object result;
    public int label;
    public final ConnectionsViewModel owner;

    public QCallContinuation(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = connectionsViewModel;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; the lower bits, which hold the resume point, are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or false; only the continuation carries information into
        // the call.
        return this.owner.resolveProfiles(null, null, null, null, null, false, null, null, this);
    }
}
