/*
 * Holds the suspended state of SettingsViewModel.readFromUri. On resumption it stores the result,
 * sets the label's sign bit to mark a resume, and re-enters readFromUri with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public AsyncCallContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readFromUri(null, this);
    }
}
