/*
 * Resumption frame for LockedStep.run: it stores the resume result, sets the sign bit of label and
 * calls run again, passing itself.
 */
package unnamed;

public final class StepContinuation2 extends Continuation2 {
    public Mutex2 cursor;
    public Object result;
    public int label;
    public final LockedStep step;

    public StepContinuation2(LockedStep lockedStep, Continuation2 continuation) {
        super(continuation);
        this.step = lockedStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.step.run(this);
    }
}
