/*
 * A continuation for ChunkedFlowCollector.emit. On resume it stores the result, sets bit 31 of
 * label and calls emit again with a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation26 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChunkedFlowCollector owner;

    public EmitContinuation26(ChunkedFlowCollector owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit and keeps the lower bits of label.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
