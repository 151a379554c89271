/*
 * Continuation frame for StateMachine.resume: on resumption it stores the result, sets the sign
 * bit of state, and re-enters resume with null arguments and itself.
 */
package unnamed;

public final class SuspendResumeState2 extends ContinuationImpl3 {
    public final StateMachine owner;
    public String tag;
    public Object result;
    public int state;

    public SuspendResumeState2(StateMachine stateMachine, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
