/*
 * Continuation state for suspending ChannelSource.collect: invokeSuspend stores the resumed value,
 * sets the sign bit of label and calls collect again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl3 {
	public Object result;
	public int label;
	public final ChannelSource source;

	public CollectorContinuation(ChannelSource source, Continuation continuation) {
		super(continuation);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.source.collect(null, this);
	}
}
