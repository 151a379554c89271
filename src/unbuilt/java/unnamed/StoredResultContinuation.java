/*
 * Resume state for a suspended collect on a ChannelSource. invokeSuspend stores the result, sets
 * the top bit of label, and re-enters collect with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StoredResultContinuation extends ContinuationImpl3 {
    public final ChannelSource collector;
    public int label;
    public Object result;

    public StoredResultContinuation(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.collector = channelSource;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
