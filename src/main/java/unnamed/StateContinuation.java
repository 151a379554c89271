/*
 * Holds resume state for DatabaseHolder.showLinuxVmCard: invokeSuspend saves the result, sets the
 * sign bit of label using Integer.MIN_VALUE, and calls that method again with false and this
 * object.
 */
package unnamed;

public final class StateContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final DatabaseHolder holder;

    public StateContinuation(DatabaseHolder databaseHolder, Continuation2 continuation) {
        super(continuation);
        this.holder = databaseHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.showLinuxVmCard(false, this);
    }
}
