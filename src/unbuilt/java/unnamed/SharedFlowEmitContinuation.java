/*
 * Resume point for a FlowCollector3 emit. It stores the resumed value, sets the sign bit of label
 * to mark the resumption, and calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SharedFlowEmitContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final FlowCollector3 flow;

    public SharedFlowEmitContinuation(FlowCollector3 flowCollector3, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
