/*
 * The continuation used when AppSettingsStore.persistDesktopFlag suspends. On resume it stores the
 * result, sets the sign bit of suspendState and calls persistDesktopFlag(false, this) again, so
 * the call picks up with this continuation.
 */
package unnamed;

public final class SuspendCallWrapper extends ContinuationImpl3 {
    public Object resumeValue;
    public int suspendState;
    public final AppSettingsStore owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Setting Integer.MIN_VALUE marks the state as resumed while the lower bits still hold the
        // suspension label.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.persistDesktopFlag(false, this);
    }

    public SuspendCallWrapper(AppSettingsStore appSettingsStore, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = appSettingsStore;
    }
}
