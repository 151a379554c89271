/*
 * Resume holder for AppUtils.runAnimation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumableWork extends ContinuationImpl3 {
    public int state;
    public Object result;
    public Function1 scope;
    public ValueProvider session;
    public ValueHolder7 dispatcher;
    public Timeline channel;

    public ResumableWork(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed result, sets the top bit of state, and calls AppUtils.runAnimation again
     * with null and zero arguments and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AppUtils.runAnimation(null, null, 0L, null, this);
    }
}
