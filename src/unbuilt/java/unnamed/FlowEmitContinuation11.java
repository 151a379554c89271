/*
 * Resumption frame that saves the incoming result, flags label with its top bit and re-enters
 * EmitFlow.emit, passing null as the value and itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation11 extends ContinuationFrame {
    public Object result;
    public int label;
    public final EmitFlow flow;

    public FlowEmitContinuation11(EmitFlow emitFlow, BaseContinuation continuation) {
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
