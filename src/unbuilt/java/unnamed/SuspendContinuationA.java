/*
 * Resumption state for Dispatcher.dispatch: invokeSuspend stores the result, sets the top bit of
 * stateBits and calls dispatch again with this object.
 */
package unnamed;

public final class SuspendContinuationA extends ContinuationImpl3 {
    public final Dispatcher owner;
    public ByteSource holder;
    public Object result;
    public int stateBits;

    public SuspendContinuationA(Dispatcher dispatcher, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
