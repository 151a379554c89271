/*
 * Resumable frame for HavenUtils.execSshCommand: on resume it records the result, sets the top bit
 * of state, and re-enters the method with null arguments and itself as the frame. The other fields
 * hold values across resumes; invokeSuspend writes only result and state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;

public final class RequestContinuation2 extends ContinuationImpl3 {
    public AtomicBoolean cancelled;
    public byte[] nonce;
    public final HavenUtils owner;
    public byte[] payload;
    public Object result;
    public ManagedStreamApi session;
    public int state;
    public Long timestamp;
    public String token;

    public RequestContinuation2(HavenUtils havenUtils, Continuation continuation) {
        super(continuation);
        this.owner = havenUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execSshCommand(null, null, null, this);
    }
}
