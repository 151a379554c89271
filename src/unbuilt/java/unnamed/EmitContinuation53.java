/*
 * Keeps the suspended state of a FlowCollector3 emit call, the last resumed result and a label, so
 * that emit can be re-entered with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Suspension state of an {@code emit} call on a {@link FlowCollector3}. */
public final class EmitContinuation53 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowCollector3 collector;

    public EmitContinuation53(FlowCollector3 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before emit is called again with a null value and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
