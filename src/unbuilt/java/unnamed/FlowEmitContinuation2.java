/*
 * Holds the suspended state of ForwardingCollector.emit: on resume it records the result, sets the
 * sign bit of label and calls emit again with a null value, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation2 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public final ForwardingCollector collector;

    public FlowEmitContinuation2(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.collector = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
