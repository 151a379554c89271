/*
 * Continuation frame for SuspendAction.execute. On resume it stores the result in L$0, sets the
 * sign bit of label as Kotlin's resumed-frame marker, and calls execute again with null and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation18 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SuspendAction this$0;

    public SuspendContinuation18(SuspendAction SuspendAction, Continuation continuation) {
        super(continuation);
        this.this$0 = SuspendAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
