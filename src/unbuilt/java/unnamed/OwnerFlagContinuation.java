/*
 * Continuation that stores the resumed value, sets the sign bit of label and calls
 * AppSettingsStore.persistInputFlag again with false and itself.
 */
package unnamed;

public final class OwnerFlagContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public OwnerFlagContinuation(AppSettingsStore ss, ContinuationImpl3 c) {
        super(c);
        owner = ss;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.persistInputFlag(false, this);
    }
}
