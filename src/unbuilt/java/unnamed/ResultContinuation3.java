/*
 * Resumes ChannelFactory.awaitResult: it stores the resumed value, sets the sign bit of label and
 * calls awaitResult again with itself. It passes the suspension marker through and wraps any other
 * outcome in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChannelFactory owner;

    public ResultContinuation3(ChannelFactory channelFactory, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = channelFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = ChannelFactory.awaitResult(this.owner, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultWrapper(outcome);
    }
}
