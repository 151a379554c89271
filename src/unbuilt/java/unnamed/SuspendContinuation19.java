/*
 * Resumption record for SftpViewModel.persistMountedSession: invokeSuspend keeps the resumed
 * result, sets the resume bit of label, and re-enters the method with null and itself.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation19 extends ContinuationImpl3 {
    /**
     * Mutable fields the suspended method can keep values in across a suspension; invokeSuspend
     * touches only result and label.
     */
    public MountedSession session;
    public PathRef source;
    public PathRef target;
    public TransferState transfer;
    public ProgressTracker tracker;
    public Throwable failure;
    public Exception exception;
    public long startedAt;
    public long bytesDone;
    public int attempt;
    public Object result;
    public int label;
    public final SftpViewModel owner;

    public SuspendContinuation19(SftpViewModel owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        List entries = SftpViewModel.entries;
        return owner.persistMountedSession(null, this);
    }
}
