/*
 * Resumes ConnectionsViewModel.resumeAfter: invokeSuspend saves the result, ORs 0x80000000 into
 * label, and calls resumeAfter with two nulls and itself.
 */
package unnamed;

public final class FrameContinuation extends ContinuationImpl3 {
    public final ConnectionsViewModel owner;
    public Object result;
    public int label;

    public FrameContinuation(ConnectionsViewModel owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.resumeAfter(null, null, this);
    }
}
