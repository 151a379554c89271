/*
 * Suspension state for AppSettingsStore.loadSecretH, keeping text across the suspension. On resume
 * it stores the result, sets the top bit of state and calls loadSecretH again with this object.
 */
package unnamed;

public final class ResumableCallContinuation extends ContinuationImpl3 {
    public String text;
    public Object result;
    public int state;
    public final AppSettingsStore owner;

    public ResumableCallContinuation(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadSecretH(this);
    }
}
