/*
 * Suspension state for ViewAnimationExecutor.emit: invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resume rather than a fresh call, and re-enters emit with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation6 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ViewAnimationExecutor this$0;

    public CollectContinuation6(ViewAnimationExecutor viewAnimationExecutor, Continuation continuation) {
        super(continuation);
        this.this$0 = viewAnimationExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
