/*
 * Continuation that stores the resumed result and re-enters ShellUtils.resolveTargetStatesWrapped
 * with itself, passing null for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation8 extends ContinuationImpl3 {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption.
        this.label = this.label | 0x80000000;
        return ShellUtils.resolveTargetStatesWrapped(null, null, this);
    }

    public SuspendingContinuation8(Continuation continuation) {
        super(continuation);
    }
}
