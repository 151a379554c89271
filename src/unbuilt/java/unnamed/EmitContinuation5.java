/*
 * Resume point for FlowCollector2.emit: invokeSuspend stores the resumed result, sets label's top
 * bit with Integer.MIN_VALUE, and calls emit again with a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends ContinuationImpl3 {
    public final FlowCollector2 collector;
    public int label;
    public Object result;

    public EmitContinuation5(FlowCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
