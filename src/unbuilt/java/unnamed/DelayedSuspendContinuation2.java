/*
 * Continuation for the settings store's awaitDelay. On resume it stores the result, sets the top
 * bit of label while keeping its lower bits, and calls awaitDelay(0L, this) again.
 */
package unnamed;

public final class DelayedSuspendContinuation2 extends Continuation2 {
    public final AppSettingsStore settingsStore;
    public int label;
    public Object result;

    public DelayedSuspendContinuation2(AppSettingsStore settingsStore, Continuation2 continuation2) {
        super(continuation2);
        this.settingsStore = settingsStore;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.settingsStore.awaitDelay(0L, this);
    }
}
