/*
 * Continuation frame for the owner's suspending collect. It carries fields for the sink, the
 * source and a retry count, and on resume it calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendStateMachine7 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public FlowCollector sink;
    public FlowSource source;
    public int retries;
    public final SessionFlowCollector owner;

    public SuspendStateMachine7(SessionFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so collect reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
