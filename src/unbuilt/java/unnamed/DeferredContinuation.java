/*
 * Resumes TaskRunner.run with this continuation. The result is stored and label's sign bit is set
 * before run is re-entered with a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeferredContinuation extends ContinuationImpl3 {
	public final TaskRunner owner;
	public Object result;
	public int label;

	public DeferredContinuation(TaskRunner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		  this.result = result;
		  this.label |= Integer.MIN_VALUE;
		  return this.owner.run(null, this);
	}
}
