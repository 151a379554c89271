/*
 * Holds the state of a suspended AppSettingsStore.loadDefaultsE call; invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls loadDefaultsE again with this object.
 */
package unnamed;

public final class FlowContinuation10 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore store;

    public FlowContinuation10(final AppSettingsStore store, final ContinuationImpl3 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.loadDefaultsE(this);
    }
}
