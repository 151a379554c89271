/*
 * Resumption object for Collector2.emit: it keeps the result, sets the top bit of label and calls
 * emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation4 extends Continuation2 {
    
    public Object result;
    public int label;
    public final Collector2 owner;

    public FlowEmitContinuation4(Collector2 collector, Continuation p0) {
        super(p0);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        int p = this.label;
        this.result = p0;
        int p2 = p | Integer.MIN_VALUE;
        this.label = p2;
        return this.owner.emit(null, this);
    }
}
