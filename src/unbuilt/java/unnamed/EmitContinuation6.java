/*
 * Resumption object for a suspended EmitFlow.emit call. It keeps the collector, the last result
 * and a label, and re-enters emit when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends ContinuationImpl3 {
    public Object result;
    public int resumeLabel;
    public final EmitFlow collector;

    public EmitContinuation6(EmitFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit is set before re-entry, and emit is called with null as its value.
        resumeLabel |= 0x80000000;
        return collector.emit(null, this);
    }
}
