/*
 * Resumption frame for SessionHost.resume: invokeSuspend saves the resumed value in value, sets
 * the sign bit of state and calls resume again with a null first argument and this frame.
 */
package unnamed;

import org.json.JSONException;

public final class JsonContinuation2 extends ContinuationImpl3 {
    public String text;
    public long time;
    public Object value;
    public int state;
    public final SessionHost host;

    public JsonContinuation2(SessionHost host, ContinuationImpl3 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }
}
