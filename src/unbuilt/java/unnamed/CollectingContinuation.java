/*
 * Serves as the resume frame for SuspendStateMachine6.collect: invokeSuspend stores the result,
 * sets the top bit of label, and calls collect again with this frame and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectingContinuation extends ContinuationImpl3 {
    public int label;
    public final SuspendStateMachine6 collector;

    public Object result;
    public CollectingContinuation(SuspendStateMachine6 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.collect((Object) null, this);
    }
}
