package unnamed;

/**
 * Continuation frame for DatabaseHolder.waitFor, holding the result and label.
 */
public final class WaitSuspend extends Continuation2 {
    public final DatabaseHolder owner;
    public Object result;
    public int suspendLabel;

    public WaitSuspend(DatabaseHolder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendLabel |= Integer.MIN_VALUE;

        DatabaseHolder owner = this.owner;

        // Every resume passes false again.
        return owner.waitFor(false, this);
    }
}
