/*
 * Keeps a suspended handleRange call's length, start offset and label across suspension.
 * invokeSuspend stores the resumed value, sets label's sign bit, and calls handleRange again,
 * passing itself.
 */
package unnamed;

public final class RangeContinuation extends Continuation2 {
    public long length;
    public long startOffset;
    public Object result;
    public int label;
    public final RangeHandler owner;

    public RangeContinuation(RangeHandler rangeHandler, Continuation2 continuation) {
        super(continuation);
        this.owner = rangeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRange(0L, 0L, this);
    }
}
