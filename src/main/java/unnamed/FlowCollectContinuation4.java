/*
 * Resumable frame for Collector.emit: on resume it records the delivered result, sets the top bit
 * of state, and re-enters emit with a null value and itself as the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation4 extends ContinuationImpl3 {
    public final Collector flow;
    public Object result;
    public int state;

    public FlowCollectContinuation4(Collector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
