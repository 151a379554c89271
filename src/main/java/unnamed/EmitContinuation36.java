/*
 * Resumption frame for Collector.emit: invokeSuspend keeps the value it is resumed with in result,
 * sets the sign bit of label and calls emit again with a null item and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation36 extends ContinuationImpl3 {
    public final Collector collector;
    public int label;
    public Object result;

    public EmitContinuation36(Collector sharedFlowImpl, Continuation repeatHandler2) {
        super(repeatHandler2);
        this.collector = sharedFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
