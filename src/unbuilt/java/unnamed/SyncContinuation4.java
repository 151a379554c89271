/*
 * Continuation for AppSettingsStore.sync: it saves the result, sets the sign bit of label, and
 * calls sync(null, null, this) again so sync can resume from its saved step.
 */
package unnamed;

public final class SyncContinuation4 extends ContinuationImpl3 {
    public final AppSettingsStore owner;
    public int label;
    public Object result;

    public SyncContinuation4(AppSettingsStore appSettingsStore, ContinuationImpl3 $super) {
        super($super);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, null, this);
    }
}
