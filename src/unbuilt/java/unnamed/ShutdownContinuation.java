/*
 * Continuation for AppSettingsStore.persistState. invokeSuspend stores the result and sets the
 * sign bit of labelBits, then re-enters persistState with false.
 */
package unnamed;

public final class ShutdownContinuation extends ContinuationImpl3 {
    public Object result;
    public int labelBits;
    public final AppSettingsStore owner;

    public ShutdownContinuation(AppSettingsStore owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.persistState(false, this);
    }
}
