/*
 * Resumption holder for AppSettingsStore.persistCollapsed: when resumed, it stores the incoming
 * result and calls that method again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation7 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public ResultContinuation7(AppSettingsStore appSettingsStore, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = appSettingsStore;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; the lower bits, which hold the resume point, stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistCollapsed(null, this);
    }
}
