/*
 * Continuation for the suspending SuspendAction.action call: invokeSuspend stores the resumed
 * value, sets label's sign bit and re-enters action with this object as its continuation.
 */
package unnamed;

public final class SuspendActionContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendAction owner;

    public SuspendActionContinuation(SuspendAction suspendAction, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.action(null, this);
    }
}
