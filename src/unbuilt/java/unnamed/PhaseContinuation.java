/*
 * Resumption frame for PhaseRunner.execute: it saves the result, sets the top bit of label,
 * re-enters execute with itself, and returns COROUTINE_SUSPENDED whatever execute returned.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PhaseContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PhaseRunner phase;

    public PhaseContinuation(PhaseRunner phaseRunner, ContinuationFrame continuation) {
        super(continuation);
        this.phase = phaseRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.phase.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
