/*
 * Holds the suspended state of a collector's emit call between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation8 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final EmitFlow collector;

    public EmitContinuation8(EmitFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    /**
     * Saves the resumed result, sets label's sign bit and re-enters collector.emit with this same
     * object as continuation, so the call continues from the state kept in label.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
