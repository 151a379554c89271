/*
 * Holds the suspended state for EmitFlow.emit: invokeSuspend stores the resume value, sets label's
 * top bit, then calls emit again with itself and null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final public class EmitContinuation28 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final EmitFlow this$0;

    public EmitContinuation28(EmitFlow channelFlowTransformLatest, Continuation continuation) {
        super(continuation);
        this.this$0 = channelFlowTransformLatest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
