/*
 * Continuation for FlowCollector3.emit. Each resume stores the result, sets the sign bit of label
 * and re-invokes emit with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation47 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowCollector3 owner;

    public EmitContinuation47(FlowCollector3 flowCollector3, Continuation completion) {
        super(completion);
        owner = flowCollector3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
