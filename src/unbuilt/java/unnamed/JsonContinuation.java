/*
 * Holds the state of a suspended AppToolHandler.w call: the resume value, the step label, and the
 * name, file and backup the call was using. Resuming sets the label's top bit and re-enters w with
 * this continuation.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public final class JsonContinuation extends ContinuationImpl3 {
    public String name;
    public Object result;
    public int label;
    public final AppToolHandler owner;
    public File file;
    public File backup;

    public JsonContinuation(AppToolHandler appToolHandler, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        owner = appToolHandler;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) throws IOException, JSONException {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.w(null, this);
    }
}
