package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for Collector.emit; result and label persist across a suspension.
 */
public final class EmitContinuation54 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector collector;

    public EmitContinuation54(Collector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call knows it is re-entering its state machine
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed on resume; emit continues from the state kept in this
        // continuation.
        return this.collector.emit(null, this);
    }
}
