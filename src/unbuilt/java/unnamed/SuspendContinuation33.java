/*
 * Resume point for AppSettingsStore.refreshBiometric. invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls refreshBiometric again with this continuation.
 */
package unnamed;

public final class SuspendContinuation33 extends ContinuationImpl3 {
    public final AppSettingsStore owner;
    public Object result;
    public int label;

    public SuspendContinuation33(
            AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBiometric(this);
    }
}
