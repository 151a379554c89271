/*
 * Holds the resume state for one suspended call of DatabaseHolder.execute. When resumed, it stores
 * the result and re-enters execute, passing itself as the continuation.
 */
package unnamed;

public final class DatabaseHolderContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final DatabaseHolder owner;

    public DatabaseHolderContinuation(DatabaseHolder owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits untouched, so execute can tell it is
        // being resumed with this same frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
