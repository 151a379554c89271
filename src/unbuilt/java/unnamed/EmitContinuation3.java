/*
 * Holds the suspended state of a StateEmitter2.emit call. invokeSuspend stores the resumed value
 * in result, sets label's sign bit to mark a resumption, and re-enters emit with itself, so emit
 * continues from its saved label, index and value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation3 extends ContinuationImpl3
{
	public FlowCollector flowCollector;
	public Object result;
	public final StateEmitter2 flow;
	public int label;
	public int savedIndex;
	public Object savedValue;

	public EmitContinuation3(StateEmitter2 ingest, Continuation completion) {
		super(completion);
		this.flow = ingest;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit(null, this);
	}
}
