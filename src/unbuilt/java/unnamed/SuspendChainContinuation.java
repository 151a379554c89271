/*
 * Resume state for CoroutineLauncher.launch. It holds two argument slots and a CoroutineContext.
 * invokeSuspend stores the result, sets the top bit of state, and re-enters launch with null
 * arguments and itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SuspendChainContinuation extends ContinuationImpl3 {
    public Object firstArg;
    public Object secondArg;
    public CoroutineContext context;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= -2147483648;
        return CoroutineLauncher.launch(null, null, null, null, this);
    }

    public SuspendChainContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
