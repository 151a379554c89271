/*
 * Resumption frame for DatabaseHolder.sync(false, ...): it keeps the resume result and a label,
 * and on resume calls sync again, passing itself.
 */
package unnamed;

public final class ContinuationTrampoline extends Continuation2 {
    public Object result;
    public int label;
    public final DatabaseHolder settings;

    public ContinuationTrampoline(DatabaseHolder databaseHolder, Continuation2 continuation) {
        super(continuation);
        this.settings = databaseHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering sync, marking this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.settings.sync(false, this);
    }
}
