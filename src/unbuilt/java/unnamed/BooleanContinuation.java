/*
 * Resumption object for AppSettingsStore.persistPullIntervalK0: on resume it keeps the result,
 * sets the top bit of state, and calls that method again with false and itself.
 */
package unnamed;

public final class BooleanContinuation extends ContinuationImpl3 {
    public Object result;

    public int state;

    public final AppSettingsStore owner;

    public BooleanContinuation(AppSettingsStore settingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.persistPullIntervalK0(false, this);
    }
}
