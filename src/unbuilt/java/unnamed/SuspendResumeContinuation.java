/*
 * Continuation bound to one AppSettingsStore: resuming it records the delivered value in result,
 * sets the sign bit of label and calls readKeyL(null, this) on that store again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public final AppSettingsStore owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(AppSettingsStore appSettingsStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readKeyL(null, this);
    }
}
