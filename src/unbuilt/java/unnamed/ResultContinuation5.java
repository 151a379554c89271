/*
 * Resumption object for ContentRenderer2.render. invokeSuspend stores the incoming result, sets
 * the top bit of labelBits, and calls render again with a null first argument and itself as the
 * continuation.
 */
package unnamed;

public final class ResultContinuation5 extends ContinuationImpl3 {
    public final ContentRenderer2 owner;
    public String tag;
    public Object result;
    public int labelBits;

    public ResultContinuation5(ContentRenderer2 owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.render(null, this);
    }
}
