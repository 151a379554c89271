/*
 * Holds the suspension state for StateEmitter2.startOnce. When resumed, it records the result,
 * sets the sign bit of label so the callee sees a resumption, and calls startOnce again with 0 and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final StateEmitter2 this$0;

    public RetryContinuation4(StateEmitter2 stateEmitter2, Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startOnce(0, this);
    }
}
