/*
 * Resume point for SettingsFlow.emit: invokeSuspend stores the delivered result, sets the top bit
 * of label and calls emit again with a null value and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitSuspendContinuation extends ContinuationImpl3 {
    
    public final SettingsFlow collector;
    public int label;
    public Object result;
    
    public EmitSuspendContinuation(SettingsFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
