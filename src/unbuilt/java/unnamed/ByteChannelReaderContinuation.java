/*
 * Holds the resume state for a suspended ByteChannelReader.read call. On resume it records the
 * result, sets the top bit of label, and calls read again with itself.
 */
package unnamed;

public final class ByteChannelReaderContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ByteChannelReader owner;

    public ByteChannelReaderContinuation(ByteChannelReader owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
