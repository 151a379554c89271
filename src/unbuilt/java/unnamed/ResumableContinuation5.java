/*
 * Continuation that keeps the last result and a state label, and on resume re-enters the owner's
 * process method with itself.
 */
package unnamed;

public final class ResumableContinuation5 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public ResumableContinuation5(CoroutineOwner owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks the label as a resumption.
        this.label = this.label | 0x80000000;
        return this.owner.process(null, this);
    }
}
