package unnamed;

import java.util.List;

/**
 * Saved frame for SftpViewModel.loadOwnerLabels. Resuming re-enters that method with this frame.
 */
public final class OwnerLabelContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SftpViewModel this$0;

    public OwnerLabelContinuation(SftpViewModel sftpViewModel, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        List list = SftpViewModel.SHARED_ENTRIES;
        return this.this$0.loadOwnerLabels(this);
    }
}
