/*
 * Resumption state for AuthGate.authenticate: invokeSuspend stores the result, sets the label's
 * top bit and calls authenticate again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallB extends ContinuationImpl3 {
    public Object result;
    public final AuthGate owner;
    public int label;

    public SuspendingCallB(AuthGate authGate, Continuation continuation) {
        super(continuation);
        this.owner = authGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, this);
    }
}
