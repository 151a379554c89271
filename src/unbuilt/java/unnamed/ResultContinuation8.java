/*
 * Resumption record for SuspendStateMachine6.run: invokeSuspend stores the result delivered to the
 * coroutine and calls run again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStateMachine6 this$0;

    public ResultContinuation8(SuspendStateMachine6 suspendStateMachine6, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resumption, letting run recognise its own
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
