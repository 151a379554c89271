/*
 * Continuation for StepRunner.run: on resume it stores the result, sets the top bit of label, and
 * calls run again with a null first argument and this object.
 */
package unnamed;

public final class SuspendingStep extends ContinuationImpl3 {
    public final StepRunner outer;

    public StepRunner helper;
    public ValueCollector collector;
    public ValueChannel channel;
    public Object result;
    public int label;

    public SuspendingStep(StepRunner helper, ContinuationImpl3 completion) {
        super(completion);
        this.outer = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.run(null, this);
    }
}
