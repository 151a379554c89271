/*
 * Suspension frame for EmitFlow.emit: on resume it stores the result, sets the sign bit of label
 * to mark a re-entry, and calls emit again with this frame.
 */
package unnamed;

public final class FlowCollectContinuation5 extends ContinuationFrame {
    public Object result;
    public int label;
    public final EmitFlow flow;

    public FlowCollectContinuation5(EmitFlow emitFlow, BaseContinuation continuation) {
        super(continuation);
        this.flow = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
