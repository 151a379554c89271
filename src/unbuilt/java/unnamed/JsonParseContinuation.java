package unnamed;

import org.json.JSONObject;

/**
 * Continuation for DesktopToolHost.loadJson. On resume it stores the incoming result, sets the top
 * bit of label and calls owner.loadJson again with a null first argument and itself. It writes
 * only result and label, not the other fields.
 */
public final class JsonParseContinuation extends Continuation2 {
    public JSONObject json;
    public String key;
    public SourceRecord source;
    public TargetRecord target;
    public String text;
    public String altText;
    public EntryRecord entry;
    public int position;
    public int size;
    public double amount;
    public Object result;
    public int label;
    public final DesktopToolHost owner;

    public JsonParseContinuation(DesktopToolHost owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadJson(null, this);
    }
}
