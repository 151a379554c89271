/*
 * Resume holder for ProfileRepository3.decodeProfile.
 */
package unnamed;

import org.json.JSONException;

public final class JsonParseResume extends ContinuationImpl3 {
    public String jsonFormat;
    public final ProfileRepository3 parser;
    public ConnectionProfile profile;
    public Object result;
    public int state;

    public JsonParseResume(ProfileRepository3 profileRepository3, ContinuationImpl3 continuation) {
        super(continuation);
        this.parser = profileRepository3;
    }

    /**
     * Stores the resumed result, sets the top bit of state, and calls decodeProfile again with a
     * null argument and this object; a JSONException from that call propagates.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.parser.decodeProfile(null, this);
    }
}
