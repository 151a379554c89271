/*
 * Continuation state for suspending SuspendDispatcher2.dispatch: invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls dispatch again with a null first argument and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ProducerContinuation extends ContinuationImpl3 {
	public Object result;
	public int label;
	public final SuspendDispatcher2 source;

	public ProducerContinuation(SuspendDispatcher2 source, Continuation continuation) {
		super(continuation);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.source.dispatch(null, this);
	}
}
