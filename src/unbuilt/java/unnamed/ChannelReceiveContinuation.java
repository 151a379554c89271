/*
 * Carries ChannelSource.receive across a suspension. invokeSuspend keeps the delivered result,
 * sets the label's sign bit so receive treats the call as a resume, then calls receive again with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelReceiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelSource this$0;

    public ChannelReceiveContinuation(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.this$0 = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receive(null, this);
    }
}
