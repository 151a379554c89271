package unnamed;

/**
 * Continuation frame for DatabaseHolder.load, holding its result and label.
 */
public final class SuspendCallContinuation8 extends Continuation2 {
    public final DatabaseHolder owner;
    public Object value;
    public int suspendLabel;

    public SuspendCallContinuation8(DatabaseHolder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The high label bit marks a resumption before load is re-entered with this frame.
        this.suspendLabel |= Integer.MIN_VALUE;
        DatabaseHolder owner = this.owner;
        return owner.load(null, this);
    }
}
