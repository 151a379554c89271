/*
 * Continuation that forwards every result to a wrapped SuspendChainContinuation and reports that
 * continuation as its caller frame, while presenting a CoroutineContext supplied separately. Code
 * that reads the context through this wrapper therefore sees the supplied context, not the wrapped
 * one's.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper3 implements Continuation, ContinuationFrame {
    public final SuspendChainContinuation $resultContinuation;
    public final CoroutineContext $resultContext;

    public ContinuationWrapper3(SuspendChainContinuation suspendChainContinuation, CoroutineContext coroutineContext2) {
        this.$resultContinuation = suspendChainContinuation;
        this.$resultContext = coroutineContext2;
    }

    @Override // unnamed.ContinuationFrame
    public final ContinuationFrame getCallerFrame() {
        return this.$resultContinuation;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        return this.$resultContext;
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        this.$resultContinuation.resumeWith(obj);
    }
}
