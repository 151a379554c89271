/*
 * Continuation for a suspended VncIconsAndUtils.collectAndAwait call: on resume it stores the
 * result, sets the top bit of stateBits and calls collectAndAwait again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DispatchContinuation5 extends ContinuationImpl3 {
    public ValueHolder7 stateHolder;
    public ResultThrower session;
    public Object result;
    public int stateBits;

    public DispatchContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return VncIconsAndUtils.collectAndAwait(null, this);
    }
}
