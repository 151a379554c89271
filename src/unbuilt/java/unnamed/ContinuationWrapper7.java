/*
 * Resumption frame for ItemFetcher.load: invokeSuspend saves the resumed value in result, sets the
 * top bit of label and calls load again with this frame, whose state field can hold a
 * TcpSocketChannel.
 */
package unnamed;

public final class ContinuationWrapper7 extends ContinuationImpl3 {
    public TcpSocketChannel state;
    public int label;
    public final ItemFetcher owner;
    public Object result;

    public ContinuationWrapper7(ItemFetcher itemFetcher, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = itemFetcher;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        final ItemFetcher self = owner;
        return self.load(this);
    }
}
