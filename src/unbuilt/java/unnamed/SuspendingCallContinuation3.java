/*
 * Keeps a suspended DesktopToolHost.handleRequest call's state between resumptions: payload,
 * pending handler, tag and resume label. invokeSuspend records the result, sets the sign bit of
 * resumeState, then calls handleRequest again with this continuation.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuspendingCallContinuation3 extends ContinuationImpl3 {
    public JSONObject payload;
    public GlkvmStateHandler pending;
    public Object result;
    public final DesktopToolHost service;
    public int resumeState;
    public String tag;

    public SuspendingCallContinuation3(DesktopToolHost desktopToolHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.service = desktopToolHost;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.service.handleRequest(null, this);
    }
}
