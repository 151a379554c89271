/*
 * Continuation frame for the store's suspending persistScreenZ: on resume it records the result,
 * sets the state's sign bit and re-enters persistScreenZ(false, this) with this frame.
 */
package unnamed;

public final class SuspendResumeOwnerB extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final AppSettingsStore owner;

    public SuspendResumeOwnerB(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.persistScreenZ(false, this);
    }
}
