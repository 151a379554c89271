/*
 * Resumption frame for adapter.decode: on resume it stores the result, sets label's sign bit and
 * calls decode again with itself as the continuation.
 */
package unnamed;

public final class RetryContinuation7 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ByteChannelAdapter adapter;

    public RetryContinuation7(ByteChannelAdapter adapter, ContinuationImpl3 continuationParam) {
        super(continuationParam);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.decode(null, this);
    }
}
