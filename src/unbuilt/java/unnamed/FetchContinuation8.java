/*
 * Continuation for SftpViewModel.fetch. On resume it saves the result, sets the sign bit of label,
 * and calls fetch again with placeholder arguments and itself. That lets fetch pick up from the
 * state stored here instead of starting over.
 */
package unnamed;

import java.util.List;

public final class FetchContinuation8 extends ContinuationImpl3 {
    public final SftpViewModel owner;
    public int label;
    public Object result;

    public FetchContinuation8(SftpViewModel sftpViewModel, ContinuationImpl3 $super) {
        super($super);
        this.owner = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object $result = result;
        this.result = $result;
        // Setting the sign bit marks the continuation as resumed, leaving the low bits of label as
        // the step index.
        this.label |= Integer.MIN_VALUE;
        List list = SftpViewModel.sharedList;
        return this.owner.fetch(null, null, null, 0L, null, null, this);
    }
}
