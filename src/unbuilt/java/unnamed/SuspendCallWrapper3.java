/*
 * Resumption state for ChannelSource.run. On resume it saves the result, sets the top bit of label
 * and calls source.run(null, this) again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallWrapper3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ChannelSource source;

    public SuspendCallWrapper3(ChannelSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return source.run(null, this); }
}
