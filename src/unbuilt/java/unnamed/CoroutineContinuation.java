/*
 * Continuation that stores its resumed value and then re-enters its owner's process method with
 * itself.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl3 {
    public final SuspendTarget owner;
    public int label;
    public Object result;

    public CoroutineContinuation(SuspendTarget owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, before this continuation is passed
        // back into process with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
