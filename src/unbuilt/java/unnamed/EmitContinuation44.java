/*
 * Continuation tied to a flow collector: resuming it stores the result, sets label's top bit and
 * calls flow.emit again with null and this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation44 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final jp flow;

    public EmitContinuation44(jp flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
