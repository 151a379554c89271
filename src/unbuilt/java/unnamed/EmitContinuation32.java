/*
 * Resumes a suspended SettingsFlow.emit: it stores the resumed value, sets the sign bit of label
 * to mark the resumption, and re-enters emit with this continuation and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation32 extends ContinuationImpl3 {
    public final SettingsFlow collector;
    public int label;
    public Object result;

    public EmitContinuation32(final SettingsFlow collector2, final Continuation continuation) {
        super(continuation);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
