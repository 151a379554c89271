/*
 * Continuation for a suspending emit call on collector: it stores the resumed result and label,
 * then calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation14 extends ContinuationImpl3 {
    public final al9 collector;
    public Object result;
    public int label;

    public SuspendContinuation14(al9 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits holding the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
