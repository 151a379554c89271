package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Saved frame for SftpViewModel.handlePath. L$0 to L$2 hold its locals across a suspension, and
 * resuming re-enters handlePath with this frame.
 */
public final class HandlePathContinuation extends ContinuationImpl3 {
    public String L$0;
    public SftpTarget L$1;
    public SuspendLock L$2;
    public Object result;
    public int label;
    public final SftpViewModel this$0;

    public HandlePathContinuation(SftpViewModel sftpViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handlePath(null, this);
    }
}
