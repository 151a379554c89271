/*
 * Resumption state for persistComposeFlag. On resume it saves the result, sets the top bit of
 * label and calls persistComposeFlag(false, this) again.
 */
package unnamed;

public final class ComposeFlagContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AppSettingsStore owner;

    public ComposeFlagContinuation(AppSettingsStore store, ContinuationImpl3 completion) {
        super(completion);
        this.owner = store;
    }

    public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return owner.persistComposeFlag(false, this); }
}
