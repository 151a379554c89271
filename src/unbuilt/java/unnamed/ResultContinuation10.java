/*
 * On resume it keeps the value in result, sets the sign bit of label without touching the low
 * bits, and calls store.loadAll(false) again with itself.
 */
package unnamed;

public final class ResultContinuation10 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore store;

    public ResultContinuation10(AppSettingsStore appSettingsStore, ContinuationImpl3 continuation) {
        super(continuation);
        this.store = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.loadAll(false, this);
    }
}
