/*
 * Continuation for Collector.emit. invokeSuspend records the resumed value in result, sets the top
 * bit of label without clearing the others, and re-enters emit with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation5 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector collector;

    public FlowEmitContinuation5(Collector collector, Continuation continuation) {
        super((Continuation)continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
