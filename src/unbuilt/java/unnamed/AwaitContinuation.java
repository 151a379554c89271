/*
 * Keeps the resume state of a suspended SuspendDispatcher2.await call. Each resumption records the
 * result, sets label's sign bit to mark a resumed call, and calls await again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendDispatcher2 this$0;

    public AwaitContinuation(SuspendDispatcher2 suspendDispatcher2, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendDispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(null, this);
    }
}
