/*
 * Resumes IoDispatcher.execute after a suspension. invokeSuspend stores the value in result and
 * ORs Integer.MIN_VALUE into suspendFlags. It then calls execute again with null and itself,
 * returning whatever execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int suspendFlags;
    public final IoDispatcher dispatcher;

    public FlowContinuation4(IoDispatcher ioDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = ioDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dispatcher.execute(null, this);
    }
}
