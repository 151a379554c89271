/*
 * Continuation frame for DeviceConnectionCollector.collect; its fields keep collect's locals
 * across a suspension.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SuspendingCollector extends Continuation2 {
	public Object result;
	public int state;
	public final DeviceConnectionCollector outer;
	public IntPacker2 current;
	public Iterator iterator;
	public Set pending;
	public SessionState10 buffer;
	public SuspendingCollector(DeviceConnectionCollector collector, ContinuationBase completion) {
		super(completion);
		outer = collector;
	}
	@Override
	public final Object invokeSuspend(Object outcome) {
		result = outcome;
		// Stores the outcome, sets the sign bit of state, then re-enters collect with this frame.
		state |= Integer.MIN_VALUE;
		return outer.collect(null, this);
	}
}
