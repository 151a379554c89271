/*
 * Holds the suspended state of the store's persistRootFiles call: invokeSuspend records the
 * resumed result, sets the sign bit of label and then calls persistRootFiles again with false and
 * this continuation.
 */
package unnamed;

public final class SettingsPersistContinuation extends ContinuationImpl3 {
    public int label;
    public final AppSettingsStore store;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.persistRootFiles(false, this);
    }

    public SettingsPersistContinuation(AppSettingsStore appSettingsStore, ContinuationImpl3 continuation) {
        super(continuation);
        this.store = appSettingsStore;
    }
}
