/*
 * Continuation state for SftpViewModel.loadEntry. Resuming stores the result and sets the sign bit
 * of labelBits to mark a resume, then calls loadEntry again with null arguments and itself, so the
 * saved session and name are used.
 */
package unnamed;

import java.util.List;

public final class SuspendResultCapture extends ContinuationImpl3 {
    public SftpEntry session;
    public String name;
    public Object result;
    public int labelBits;
    public final SftpViewModel this$0;

    public SuspendResultCapture(SftpViewModel sftpViewModel, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        List list = SftpViewModel.sharedList;
        return this.this$0.loadEntry(null, null, this);
    }
}
