/*
 * Holds the suspended progress of AppSettingsStore.persistExtractUi. invokeSuspend stores the
 * resumed value, sets the sign bit of state, and calls persistExtractUi again with false and
 * itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation11 extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final AppSettingsStore owner;

    public ResumeContinuation11(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.persistExtractUi(false, this);
    }
}
