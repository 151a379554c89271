/*
 * Resumes the IoDispatcher's suspended dispatch call. invokeSuspend stores the incoming value in
 * result, sets the sign bit of state, and re-enters dispatch with this continuation, returning
 * what dispatch returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ConsumerContinuation extends ContinuationImpl3 {
    public ConsumerContinuation(IoDispatcher ioDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = ioDispatcher;
    };

    public int state;
    public final IoDispatcher owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
