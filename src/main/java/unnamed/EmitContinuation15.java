/*
 * Suspension frame for Collector.emit that holds the resumed result and a state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation15 extends ContinuationImpl3 {
    public final Collector collector;
    public int label;
    public Object result;

    public EmitContinuation15(Collector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering emit with this frame, so emit can tell a
        // resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
