/*
 * Continuation for StateMachine.process. Its saved fields keep values across suspension.
 * invokeSuspend stores the resumed result, sets the sign bit of label and re-enters process with
 * this object.
 */
package unnamed;

public final class SuspendContinuation16 extends ContinuationImpl3 {
    public String savedText;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public SuspendContinuation16(StateMachine stateMachine, ContinuationImpl3 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.process(null, this);
    }
}
