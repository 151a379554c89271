/*
 * Holds the resume state of a suspended dispatch call on SuspendDispatcher2. invokeSuspend stores
 * the result, sets the sign bit of label and calls owner.dispatch again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ActionContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendDispatcher2 owner;

    public ActionContinuation3(SuspendDispatcher2 suspendDispatcher2, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
