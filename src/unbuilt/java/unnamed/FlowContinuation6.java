/*
 * Suspension state for ItemLocalizer.localize: invokeSuspend saves the result, sets label's sign
 * bit to flag a resume, and calls localize again with this continuation.
 */
package unnamed;

public final class FlowContinuation6 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ItemLocalizer this$0;

    public FlowContinuation6(ItemLocalizer itemLocalizer, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.this$0 = itemLocalizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.localize(null, this);
    }
}
