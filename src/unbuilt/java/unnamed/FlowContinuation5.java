/*
 * Continuation frame for AppSettingsStore.persistMailAutomation. On resume it stores the result,
 * sets the sign bit of flags and re-enters the method, returning its result.
 */
package unnamed;

public final class FlowContinuation5 extends ContinuationImpl3 {
    public final AppSettingsStore owner;
    public Object result;
    public int flags;

    public FlowContinuation5(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.persistMailAutomation(null, this);
    }
}
