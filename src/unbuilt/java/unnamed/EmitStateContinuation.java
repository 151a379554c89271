/*
 * Resume frame for FlowCollector3.emit: when resumed it saves the result, sets the sign bit of
 * label, then re-enters emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitStateContinuation extends ContinuationImpl3 {
    public int label;
    public final FlowCollector3 collector;
    public Object result;

    public EmitStateContinuation(FlowCollector3 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
