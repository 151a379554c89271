/*
 * Continuation for ChannelSender.send. On resume it stores the result, sets the top bit of label
 * and calls send again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation36 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final ChannelSender delegate;

    public SuspendContinuation36(ChannelSender delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object resultObject) {
        this.result = resultObject;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.send(null, this);
    }
}
