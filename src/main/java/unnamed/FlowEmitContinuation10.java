/*
 * Continuation that, on resume, stores the resumed value, sets the sign bit of label to mark the
 * resumption, and calls the collector's emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation10 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final FlowCollector flow;

    public FlowEmitContinuation10(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
