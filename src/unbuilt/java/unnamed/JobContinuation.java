/*
 * Serves as the resumable frame for SuspendStateMachine6.execute. On resumption it stores the
 * result and re-enters execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class JobContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final SuspendStateMachine6 this$0;

    public JobContinuation(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that lets execute
        // tell a resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
