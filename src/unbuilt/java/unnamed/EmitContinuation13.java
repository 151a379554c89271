/*
 * Suspension frame for EmittingCollector.emit. On resume it keeps the result, sets the top bit of
 * label and calls emit again with this frame and a null value, so emit can continue from the state
 * saved here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation13 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public EmitContinuation13(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
