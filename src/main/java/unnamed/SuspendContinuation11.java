/*
 * Continuation for DatabaseHolder.fetch: on resume it keeps the result, sets the top bit of label
 * and calls fetch again, passing null and itself.
 */
package unnamed;

public final class SuspendContinuation11 extends Continuation2 {
    public Object result;
    public int label;
    public final DatabaseHolder holder;

    public SuspendContinuation11(DatabaseHolder databaseHolder, Continuation2 continuation2) {
        super(continuation2);
        this.holder = databaseHolder;
    }

    // Stores the resumed result and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.fetch(null, this);
    }
}
