/*
 * Suspension state for ChannelSource.receive: it holds the owner, a state label and the last
 * result. On resume it stores the result, sets the high bit of state and calls receive again with
 * a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final public class ReceiveContinuation extends ContinuationImpl3 {
    public final ChannelSource owner;
    public int state = 0;
    public Object result;

    public ReceiveContinuation(final ChannelSource owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.receive(null, this);
    }
}
