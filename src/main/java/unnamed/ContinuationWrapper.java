/*
 * Holds the suspended state of an AppSettingsStore.sync call: on resumption it stores the
 * delivered result, sets label's sign bit and re-enters sync(false, this) with itself as the
 * continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public ContinuationWrapper(AppSettingsStore owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.sync(false, this);
    }
}
