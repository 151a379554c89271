/*
 * Resume frame for SocketHandle.awaitResult. invokeSuspend stores the result, sets the sign bit of
 * label and calls awaitResult again with null and this object as its continuation.
 */
package unnamed;

public final class SocketHandleContinuation extends ContinuationImpl3
{
    public SocketPendingValue value;
    public Object result;
    public int label;
    public final SocketHandle store;
    
    public SocketHandleContinuation(final SocketHandle store, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.store = store;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.awaitResult(null, this);
    }
}
