/*
 * Re-enters AuthGate.authorize after a suspension, first storing the delivered result and setting
 * the sign bit of label, and passing a null guard.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final AuthGate owner;

    public ResumableContinuation4(AuthGate authGate, Continuation continuation) {
        super(continuation);
        this.owner = authGate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.authorize((ActivationGuard)null, this);
    }
}
