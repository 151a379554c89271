/*
 * Stores the pending request of a suspended DesktopToolHost.sync call. On resumption it saves the
 * result, sets label's sign bit and calls sync again with this continuation, which may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;

public final class SyncContinuation2 extends ContinuationImpl3 {
    public PendingRequest request;
    public Object result;
    public int label;
    public final DesktopToolHost host;

    public SyncContinuation2(DesktopToolHost desktopToolHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.host = desktopToolHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.sync(null, this);
    }
}
