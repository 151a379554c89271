/*
 * Resumes AppSettingsStore.persistPair: it stores the resumed value, sets the sign bit of label
 * and calls persistPair(0, 0, this), returning its result as is.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public StateMachineContinuation(AppSettingsStore owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistPair(0, 0, this);
    }
}
