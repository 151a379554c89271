/*
 * Holds the suspended state of the store's storeValue call: invokeSuspend records the resumed
 * result, sets the sign bit of label and calls storeValue again with null and this continuation.
 */
package unnamed;

public final class SettingsStoreContinuation extends ContinuationImpl3 {
    public int label;
    public final AppSettingsStore store;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.storeValue(null, this);
    }

    public SettingsStoreContinuation(AppSettingsStore appSettingsStore, ContinuationImpl3 continuation) {
        super(continuation);
        this.store = appSettingsStore;
    }
}
