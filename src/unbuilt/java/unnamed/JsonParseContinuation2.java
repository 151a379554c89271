/*
 * Resume frame for JsonParser.parse that carries a JSONObject, a key, a text, the result and a
 * label between calls.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParseContinuation2 extends ContinuationImpl3 {
    public JSONObject json;
    public String key;
    public String text;
    public Object result;
    public int label;
    public final JsonParser parser;

    public JsonParseContinuation2(JsonParser jsonParser, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.parser = jsonParser;
    }

    /**
     * Stores the result, sets the sign bit of label and re-enters parse with four null arguments
     * and this frame; any JSONException from parse propagates to the caller.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parser.parse(null, null, null, null, this);
    }
}
