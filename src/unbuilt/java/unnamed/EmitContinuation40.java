/*
 * Resume frame for StateEmitter2.emit, holding the resumed result, a label, a saved value and the
 * emitter to re-enter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation40 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public Object savedValue;
    public final StateEmitter2 collector;

    public EmitContinuation40(StateEmitter2 stateEmitter2, Continuation continuation) {
        super(continuation);
        this.collector = stateEmitter2;
    }

    /**
     * ORs the sign bit into label while keeping its low bits, then calls emit with a null value
     * and this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
