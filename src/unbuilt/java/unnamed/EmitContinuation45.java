/*
 * Suspension state for FlowCollector2.emit: on resume it records the result, sets label's sign bit
 * to mark the call as resumed, and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation45 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final FlowCollector2 collector;

    public EmitContinuation45(FlowCollector2 flowCollector2, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
