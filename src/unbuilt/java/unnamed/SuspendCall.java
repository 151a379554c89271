/*
 * Continuation for owner.call: on resumption it keeps the result, sets the sign bit of label and
 * calls owner.call again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCall extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public SuspendCall(SuspendTarget suspendTarget, Continuation continuation) {
        super(continuation);
        this.owner = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
