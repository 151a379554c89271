/*
 * Holds the state of a suspended SftpViewModel.load call; invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls load again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation16 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SftpViewModel viewModel;

    public ResultContinuation16(final SftpViewModel viewModel, final Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.load(this);
    }
}
