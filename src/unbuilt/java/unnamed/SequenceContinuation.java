/*
 * Continuation for SshSession.forEachSession that keeps the session, the iterator and the current
 * session across suspensions. On resume it records the result, sets label's sign bit and calls
 * forEachSession again with itself.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceContinuation extends ContinuationImpl3 {
    public SshSession session;
    public Iterator iterator;
    public SshSession currentSession;
    public Object result;
    public int label;
    public final SshSession outer;

    public SequenceContinuation(SshSession namespace, ContinuationImpl3 completion) {
        super(completion);
        this.outer = namespace;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.forEachSession(this);
    }
}
