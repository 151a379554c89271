/*
 * Continuation for a suspend call in SuspendDispatcher2: when resumed, it stores the result and
 * calls owner.resume again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation37 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendDispatcher2 owner;

    public SuspendContinuation37(SuspendDispatcher2 suspendDispatcher2, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher2;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells resume that this is a re-entry rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
