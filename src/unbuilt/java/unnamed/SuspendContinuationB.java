/*
 * Resumption state for StateFlowImpl.collect. invokeSuspend stores the result, sets the top bit of
 * stateBits and calls collect with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public final class SuspendContinuationB extends ContinuationImpl3 {
    public final StateFlowImpl owner;
    public Emitter source;
    public StateSlot state;
    public Job iterator;
    public Object value;
    public Object pending;
    public Object result;
    public int stateBits;

    public SuspendContinuationB(StateFlowImpl stateFlow, Continuation continuation) {
        super(continuation);
        this.owner = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;

        this.owner.collect(null, this);
        // COROUTINE_SUSPENDED is returned whatever collect returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
