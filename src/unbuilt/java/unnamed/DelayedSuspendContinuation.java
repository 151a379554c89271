/*
 * Continuation for CoroutineUtils.await: resuming it saves the delivered value in result, sets the
 * sign bit of label and calls await again with null, 0L and this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedSuspendContinuation extends ContinuationImpl {
    public LongValueHolder request;
    public SessionHandle session;
    public Object result;
    public int label;

    public DelayedSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.await(null, 0L, this);
    }
}
