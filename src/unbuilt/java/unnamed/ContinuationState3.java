/*
 * Resumption frame for SftpViewModel.reload: on resume it stores the result, sets the sign bit of
 * label and calls reload again, passing itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class ContinuationState3 extends Continuation2 {
    public Object result;
    public int label;
    public final SftpViewModel viewModel;

    public ContinuationState3(SftpViewModel sftpViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SftpViewModel sftpViewModel = this.viewModel;
        List list = SftpViewModel.DEFAULT_ITEMS;
        // The frame is passed as reload's continuation, so reload can read result and label from
        // it.
        return sftpViewModel.reload(this);
    }
}
