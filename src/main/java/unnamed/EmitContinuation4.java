/*
 * Resumption object for a suspended emit on the held collector. Resuming stores the result, sets
 * the sign bit of label to mark a resumed call, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Collector flow;

    public EmitContinuation4(Collector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
