/*
 * Carries the saved state of a suspended SessionFlowCollector.collect call; on resume it stores
 * the result, sets label's sign bit and calls collect again with this object as its frame.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper5 extends ContinuationImpl3 {
    public FlowCollector sink;
    public int count;
    public Object result;
    public final SessionFlowCollector body;
    public int label;

    public ContinuationWrapper5(SessionFlowCollector body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.collect(null, this);
    }
}
