/*
 * Suspension frame for ProfileRepository3.loadProfile. The fields hold the saved locals. Resuming
 * records the result, sets labelState's top bit, and re-enters loadProfile with a null argument
 * and this frame, so JSONException can surface here.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSuspendContinuation2 extends ContinuationImpl3 {
    public JSONObject json;
    public String key;
    public StateHolder stateHolder;
    public ConnectionProfile handler;
    public Object result;
    public int labelState;
    public final ProfileRepository3 owner;

    public JsonSuspendContinuation2(ProfileRepository3 profileRepository, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return owner.loadProfile(null, this);
    }
}
