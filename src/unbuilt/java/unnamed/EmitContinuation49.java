/*
 * Resumes a collector's emit: invokeSuspend stores the result, sets label's top bit, and calls
 * collector.emit again with this continuation.
 */
package unnamed;

public final class EmitContinuation49 extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollector3 collector;

    public EmitContinuation49(FlowCollector3 collector, ParentContinuation parent) {
        super(parent);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
