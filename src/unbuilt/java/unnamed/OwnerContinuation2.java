/*
 * Continuation that records the resumed value, sets the sign bit of label and calls
 * AppSettingsStore.persistProfile again with a null first argument and itself.
 */
package unnamed;

public final class OwnerContinuation2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public OwnerContinuation2(AppSettingsStore ss, ContinuationImpl3 c) {
        super(c);
        owner = ss;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.persistProfile(null, this);
    }
}
