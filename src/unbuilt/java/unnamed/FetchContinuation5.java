/*
 * Holds the suspended progress of ConnectionsViewModel.fetch, with fields for the token, url, key,
 * headers, body, method and error. invokeSuspend stores the resumed value, sets the sign bit of
 * state, and calls fetch again with null for its two other arguments and itself as the
 * continuation.
 */
package unnamed;

import java.io.Serializable;

public final class FetchContinuation5 extends ContinuationImpl3 {
    public String token;
    public String url;
    public SshKey request;
    public Serializable headers;
    public Serializable body;
    public String method;
    public String error;
    public Object result;
    public int state;
    public final ConnectionsViewModel owner;

    public FetchContinuation5(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in and never cleared here, so it stays set for the re-entered call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
