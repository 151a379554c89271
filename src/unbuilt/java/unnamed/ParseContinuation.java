/*
 * Resumption record for ProfileRepository3.parseConnection: invokeSuspend stores the result, sets
 * the resume bit on label, and calls parseConnection again with null and itself.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseContinuation extends ContinuationImpl3 {
    public JSONObject json;
    public String name;
    public ConnectionProfile profile;
    public String value;
    public SuspendState state;
    public int index;
    public Object result;
    public int label;
    public final ProfileRepository3 owner;

    public ParseContinuation(ProfileRepository3 owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * JSONException raised by the re-entered parseConnection propagates out of here.
     */
    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        return owner.parseConnection(null, this);
    }
}
