/*
 * Resumes SessionHost.readJson after a suspension. It stores the result, sets the label's sign bit
 * to mark a re-entry, and calls readJson again with itself; a JSONException from readJson may pass
 * straight out of invokeSuspend.
 */
package unnamed;

import java.io.File;

import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileJsonContinuation extends ContinuationImpl {
    public File file;
    public int index;
    public String name;
    public Object result;
    public int label;
    public final SessionHost owner;

    public FileJsonContinuation(SessionHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readJson(null, this);
    }
}
