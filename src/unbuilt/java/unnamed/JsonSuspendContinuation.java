package unnamed;

import org.json.JSONObject;

// Continuation state for JsonParser.parse(), holding its JSON fields
public final class JsonSuspendContinuation extends ContinuationImpl3 {
    public final JsonParser delegate;
    public String name;
    public String type;
    public JSONObject json;
    public Object result;
    public int label;

    public JsonSuspendContinuation(JsonParser delegate, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. parse() is re-entered with null input and takes its state
        // from these fields.
        label |= Integer.MIN_VALUE;
        return delegate.parse(null, this);
    }
}
