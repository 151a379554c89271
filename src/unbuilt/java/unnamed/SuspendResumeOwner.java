/*
 * Continuation frame for the store's suspending refresh: on resume it records the result, sets the
 * state's sign bit and calls refresh(false, this) to continue.
 */
package unnamed;

public final class SuspendResumeOwner extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final AppSettingsStore owner;

    public SuspendResumeOwner(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refresh(false, this);
    }
}
