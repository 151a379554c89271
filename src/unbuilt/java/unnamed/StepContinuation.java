/*
 * Resumable frame for StepOwner.execute: on resume it records the result, sets the top bit of
 * state, and re-enters execute with null arguments and itself as the frame.
 */
package unnamed;

public final class StepContinuation extends ContinuationImpl3 {
    public final StepOwner owner;
    public Object result;
    public int state;

    public StepContinuation(StepOwner stepOwner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = stepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
