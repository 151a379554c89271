/*
 * Resumption state for FlowCollector2.emit: stores the resumed result, sets the high bit of label
 * and calls emit again with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation27 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowCollector2 $super;

    public EmitContinuation27(
        FlowCollector2 $super,
        Continuation $completion
    ) {
        super($completion);
        this.$super = $super;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return $super.emit((Object) null, this);
    }
}
