/*
 * On each resume the result is stored, the sign bit of label is set and the owner's write is
 * called again with null and this object.
 */
package unnamed;

// Continuation state for AppSettingsStore.write.
public final class SuspendContinuationC2 extends ContinuationImpl3 {

    public final AppSettingsStore owner;

    public Object result;

    public int label;

    public SuspendContinuationC2(AppSettingsStore store, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
