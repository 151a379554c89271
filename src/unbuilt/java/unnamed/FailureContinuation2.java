/*
 * Resumes HavenUtils.openSftp after a suspension. It stores the result, sets the label's sign bit
 * to flag the re-entry, and calls openSftp again with null, null, 0L and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FailureContinuation2 extends ContinuationImpl {
    public Throwable error;
    public int label;
    public Object result;
    public final HavenUtils owner;
    public short retries;
    public SshSession state;

    public FailureContinuation2(HavenUtils expoSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = expoSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openSftp(null, null, 0L, this);
    }
}
