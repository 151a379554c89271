/*
 * Holds the suspended progress of ConnectionsViewModel.runAction. Its public fields give room for
 * the strings, spec, state, handler, record, queue, retry flag and attempt count across a
 * suspension, and invokeSuspend resumes the work by calling runAction again with itself as the
 * continuation.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ActionContinuation2 extends ContinuationImpl3 {
    public String subtitle;
    public String request;
    public ConnectSpec spec;
    public ConnectState status;
    public String credentials;
    public ProtocolHandler handler;
    public String host;
    public String user;
    public String path;
    public ConnectRecord record;
    public ConcurrentLinkedQueue session;
    public ConnectionsViewModel viewModel;
    public boolean retry;
    public int attempt;
    public Object response;
    public int state;
    public final ConnectionsViewModel url;

    public ActionContinuation2(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.url = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // The sign bit of state is set before re-entry, and runAction gets null or false for every
        // other argument.
        this.state |= Integer.MIN_VALUE;
        return this.url.runAction(null, null, null, null, null, null, false, null, null, this);
    }
}
