/*
 * Resumption object for collector.collect: on each resume it stores the result, sets the top bit
 * of flags, and calls collect again with itself so that call can see both.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends Continuation2 {
    public Object value;
    public int flags;
    public final SuspendDispatcher2 collector;

    public FlowCollectContinuation(SuspendDispatcher2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return collector.collect(null, this);
    }
}
