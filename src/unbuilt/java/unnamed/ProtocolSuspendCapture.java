/*
 * Continuation state for ProfileRepository3.handleRequest. Its fields keep that method's locals
 * across a suspension, and resuming hands control back to handleRequest with this object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtocolSuspendCapture extends ContinuationImpl3 {
    public JSONObject request;
    public String name;
    public ConnectionProfile pendingFirst;
    public String pendingName;
    public ConnectionProfile pendingSecond;
    public boolean flag;
    public Object result;
    public int labelBits;
    public final ProfileRepository3 this$0;

    public ProtocolSuspendCapture(ProfileRepository3 profileRepository3, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = profileRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Setting the sign bit of labelBits marks this as a resume, so handleRequest can tell it
        // apart from a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        // The request argument is null because handleRequest restores its locals from the saved
        // fields.
        return this.this$0.handleRequest(null, this);
    }
}
