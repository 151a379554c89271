/*
 * Continuation for FlowCollector2.emit. On resumption it saves the value in result, sets the sign
 * bit of label, and re-enters emitter.emit with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation25 extends ContinuationImpl3 {
    public Object result;
    public final FlowCollector2 emitter;
    public int label;

    public EmitContinuation25(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
