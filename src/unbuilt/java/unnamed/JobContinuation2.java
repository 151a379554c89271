/*
 * Serves as the resumable frame for IoDispatcher.execute. On resumption it records the result and
 * calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class JobContinuation2 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final IoDispatcher this$0;

    public JobContinuation2(IoDispatcher ioDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = ioDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed so execute continues from its saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
