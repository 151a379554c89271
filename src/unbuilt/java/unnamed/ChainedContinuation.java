/*
 * Continuation frame for a suspending ConnectionsViewModel call. It stores the resume value, marks
 * itself resumed and calls resumeWith with itself, so the call can restore entry and continue from
 * label.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationImpl3 {
    public ConnectionEntry entry;
    public Object result;
    public int label;
    public final ConnectionsViewModel this$0;

    public ChainedContinuation(ConnectionsViewModel connectionsViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = connectionsViewModel;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells the callee that this frame is being resumed and should be
        // reused rather than replaced.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resumeWith(this);
    }
}
