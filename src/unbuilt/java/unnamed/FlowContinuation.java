/*
 * Suspension frame for FlowEmitter.emit that keeps the resumed result and a state label. It
 * re-enters emit with itself after setting the top bit of label, so emit can tell a resumption
 * from a first call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public FlowContinuation(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
