/*
 * A continuation that stores the value it is resumed with and then re-enters the collector's emit
 * with a null value, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl3 {

    public final FlowCollector3 collector;
    public int stateLabel;
    public Object result;

    public FlowEmitContinuation(FlowCollector3 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the highest bit of stateLabel and keeps the lower bits.
        this.stateLabel |= -2147483648;
        return this.collector.emit((Object)null, (Continuation)this);
    }
}
