/*
 * Frame that re-enters ChannelForwarder.sendClose with itself after recording the resumed value in
 * result.
 */
package unnamed;

public final class LoadContinuation2 extends ContinuationImpl3 {

    public Object result;

    public int label;

    public final ChannelForwarder this$0;

    public LoadContinuation2(ChannelForwarder removeTunnel, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = removeTunnel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit of label and leaves its lower bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendClose(this);
    }
}
