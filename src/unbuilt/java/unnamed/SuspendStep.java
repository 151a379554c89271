package unnamed;

/**
 * When resumed, this continuation stores the result, sets label's sign bit and re-enters
 * StepRunner.runStep with null and itself; name and index are not written here.
 */
public final class SuspendStep extends Continuation2 {
    public String name;
    public int index;
    public Object result;
    public int label;
    public final StepRunner owner;
    public SuspendStep(StepRunner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.runStep(null, this);
    }
}
