/*
 * Resumes a suspended DesktopToolHost.execute call. invokeSuspend stores the incoming result,
 * marks stateFlags, and re-enters execute with this object, whose fields keep values between
 * suspensions.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuspendingCall extends ContinuationImpl3 {
    public JSONObject payload;
    public String token;
    public DialogConfig request;
    public String url;
    public CursorSnapshot listener;
    public OcrBbox response;
    public boolean finished;
    public int retryCount;
    public int offset;
    public Object result;
    public int stateFlags;
    public final DesktopToolHost delegate;

    public SuspendingCall(DesktopToolHost delegate, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        int flags = this.stateFlags;
        // OR-ing with Integer.MIN_VALUE sets bit 31 and keeps the lower bits, so 1 becomes
        // 0x80000001.
        this.stateFlags = flags | Integer.MIN_VALUE;
        return this.delegate.execute(null, this);
    }
}
