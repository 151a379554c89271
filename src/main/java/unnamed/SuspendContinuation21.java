/*
 * Saves the locals of a suspended ConnectionLogRepository.logEvent call between suspensions;
 * resuming stores the result, flags resumeState and calls logEvent again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation21 extends ContinuationImpl3 {
    public final /* synthetic */ ConnectionLogRepository owner;
    public long timestamp;
    public String secret;
    public Object result;
    public int resumeState;
    public String trace;
    public String label;
    public ConnectionStatus2 recipient;

    public SuspendContinuation21(ConnectionLogRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call; every other argument is null or
        // zero.
        return owner.logEvent(null, null, 0L, null, null, this);
    }
}
