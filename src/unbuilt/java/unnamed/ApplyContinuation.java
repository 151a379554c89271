/*
 * Resumable continuation for AppSettingsStore.saveConnectionProfile. Each resume stores the
 * incoming value, sets the sign bit of label and re-enters that method with this object as its
 * continuation.
 */
package unnamed;

public final class ApplyContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public ApplyContinuation(AppSettingsStore appSettingsStore, ContinuationImpl3 completion) {
        super(completion);
        owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.saveConnectionProfile(null, null, null, false, null, null, false, this);
    }
}
