package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation12 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public FlowEmitContinuation12(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call knows it is re-entering its state machine
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
