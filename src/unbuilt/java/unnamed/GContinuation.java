/*
 * Resumption frame for a suspend call in StateMachineOwner. invokeSuspend stores the resumed
 * value, sets the sign bit of suspendState and re-enters owner.resume. pendingAction and outcome
 * are only declared here.
 */
package unnamed;

public final class GContinuation extends ContinuationImpl3 {
    public MailRulePendingAction pendingAction;
    public ActionOutcome outcome;
    public Object result;
    public int suspendState;
    public final StateMachineOwner owner;

    public GContinuation(StateMachineOwner stateMachineOwner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
