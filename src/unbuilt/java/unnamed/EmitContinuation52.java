/*
 * Resumes a suspended EmitFlow.emit call. invokeSuspend stores the resume value in result, marks
 * label, and calls emit again with null and this frame as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation52 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public final EmitFlow collector;

    public EmitContinuation52(EmitFlow collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed before re-entering emit
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
