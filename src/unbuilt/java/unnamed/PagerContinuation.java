/*
 * Frame for ChannelReader.read. started, index and cursor keep the reader's locals across
 * suspension. On resume the frame stores the result, marks itself resumed and calls read again
 * with itself.
 */
package unnamed;

public final class PagerContinuation extends ContinuationImpl3 {
    public boolean started;
    public int index;
    public ChannelReader cursor;
    public Object result;
    public int state;
    public final ChannelReader this$0;

    public PagerContinuation(ChannelReader channelReader, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = channelReader;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells read that this frame is being resumed and should be reused.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.read(0, this);
    }
}
