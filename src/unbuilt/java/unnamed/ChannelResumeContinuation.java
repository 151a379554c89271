/*
 * Holds the state of a suspended ChannelSource.receive call. Resuming stores the result, sets the
 * high bit of label and calls receive again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelResumeContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChannelSource this$0;

    public ChannelResumeContinuation(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.this$0 = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receive(null, this);
    }
}
