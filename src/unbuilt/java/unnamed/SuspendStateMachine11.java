/*
 * Continuation object for a suspending PermissionBroker.completeRequest. It stores a long, a
 * pending holder and a pending state across suspension points, and on resume it calls back into
 * that method.
 */
package unnamed;

public final class SuspendStateMachine11 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public long savedLong;
    public PendingHolder savedHolder;
    public PendingState savedState;
    public final PermissionBroker this$0;

    public SuspendStateMachine11(PermissionBroker broker, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = broker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets completeRequest tell a resumed call from a fresh one, while
        // the lower bits still hold the state number.
        this.label |= Integer.MIN_VALUE;
        // The zero and null arguments are placeholders, and the real values come from this
        // object's saved fields.
        return this.this$0.completeRequest(0L, null, this);
    }
}
