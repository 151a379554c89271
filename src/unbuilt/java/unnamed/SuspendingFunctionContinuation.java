/*
 * Continuation for a suspended SuspendStateMachine.continueWith call, carrying public fields that
 * continueWith can read. On resume it stores the result, sets the top bit of stateBits and calls
 * continueWith on the delegate, passing itself.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendingFunctionContinuation extends ContinuationImpl3 {
    public SuspendStateMachine owner;
    public String label;
    public ResultCallback3 wrapper;
    public CoroutineScope scope;
    public Object result;
    public int stateBits;
    public final SuspendStateMachine delegate;

    public SuspendingFunctionContinuation(SuspendStateMachine suspendStateMachine, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = suspendStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.continueWith(null, null, this);
    }
}
