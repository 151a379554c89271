/*
 * Each resume stores the incoming result, sets the sign bit of label and re-enters the owner's
 * collect with this object, passing null as the first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation state for ChannelSource.collect.
public final class SuspendContinuationB2 extends ContinuationImpl3 {

    public final ChannelSource owner;

    public Object result;

    public int label;

    public SuspendContinuationB2(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.owner = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
