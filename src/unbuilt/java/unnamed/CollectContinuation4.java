/*
 * Saves the progress of SuspendStateMachine6.run between resumptions; invokeSuspend records the
 * resumed value and re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStateMachine6 this$0;

    public CollectContinuation4(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells run it is being resumed through this continuation rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
