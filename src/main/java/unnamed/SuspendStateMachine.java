/*
 * Holds the resume state for a suspending TunnelResolver.resolveProxy call. When resumed,
 * invokeSuspend stores the resumed value in result, marks label and calls resolveProxy again,
 * passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final TunnelResolver this$0;

    public SuspendStateMachine(TunnelResolver tunnelResolver, Continuation continuation) {
        super(continuation);
        this.this$0 = tunnelResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveProxy(null, this);
    }
}
