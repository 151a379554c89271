/*
 * Resumes ChannelSource.a: records the resumed result, sets the top bit of label and calls a with
 * a null first argument and this continuation, which carries both.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class XaContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChannelSource owner;

    public XaContinuation(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.owner = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
