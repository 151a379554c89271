/*
 * Continuation frame for a suspending call on owner: when resumed, it saves the result, flags
 * label and re-enters handleSuspend with itself.
 */
package unnamed;

public final class SuspendContinuationImpl extends ContinuationImpl3 {

    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public SuspendContinuationImpl(CoroutineOwner coroutine, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit leaves the lower bits unchanged, so label 1 becomes 0x80000001 and
        // its step number is kept.
        this.label |= Integer.MIN_VALUE;
        // Whatever handleSuspend returns is returned as the result of this resumption.
        return this.owner.handleSuspend(false, this);
    }
}
