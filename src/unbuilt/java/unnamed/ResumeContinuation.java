/*
 * Continuation state for IoDispatcher.execute: invokeSuspend stores the result, sets the sign bit
 * of label and calls execute again, passing itself, to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final IoDispatcher this$0;

    public ResumeContinuation(IoDispatcher ioDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = ioDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
