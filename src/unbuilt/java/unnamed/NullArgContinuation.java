/*
 * Continuation for the settings store's persistRightClick. On resume it stores the result, sets
 * the top bit of label, and calls persistRightClick(null, this) again.
 */
package unnamed;

public final class NullArgContinuation extends Continuation2 {
    public final AppSettingsStore settingsStore;
    public int label;
    public Object result;

    public NullArgContinuation(AppSettingsStore settingsStore, Continuation2 continuation2) {
        super(continuation2);
        this.settingsStore = settingsStore;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.settingsStore.persistRightClick(null, this);
    }
}
