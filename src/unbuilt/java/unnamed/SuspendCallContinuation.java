/*
 * Suspension state for AppSettingsStore.persistPathE. On resume it stores the result, sets the top
 * bit of label and calls persistPathE again with a null first argument and this object.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public SuspendCallContinuation(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistPathE(null, this);
    }
}
