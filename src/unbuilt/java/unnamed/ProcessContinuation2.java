/*
 * Suspension frame for CoroutineOwner.process. When resumed, it stores the result, sets the sign
 * bit of label and re-enters process with this frame.
 */
package unnamed;

public final class ProcessContinuation2 extends ContinuationImpl3 {
    public final CoroutineOwner owner;
    public Object result;
    public int label;

    public ProcessContinuation2(CoroutineOwner coroutineOwner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object s_result) {
        this.result = s_result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0, null, 0, 0, this);
    }
}
