/*
 * Saves the state of a suspended LocalSessionManager.awaitFirstOutput call, so the session id,
 * timeout and start time survive suspension in these fields.
 */
package unnamed;

import sh.haven.core.local.LocalSessionManager;
import kotlin.coroutines.Continuation;

public final class AwaitFirstOutputContinuation extends ContinuationImpl3 {
    public String sessionId;
    public long timeoutMs;
    public long startedAt;
    public Object result;
    public int label;
    public final LocalSessionManager this$0;

    public AwaitFirstOutputContinuation(LocalSessionManager localSessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = localSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks this object as a resumed call, because
        // awaitFirstOutput receives null and 0 rather than its real arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitFirstOutput(null, 0L, this);
    }
}
