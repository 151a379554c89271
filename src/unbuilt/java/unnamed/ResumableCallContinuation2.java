/*
 * Continuation for the view model's connect call. On resume it stores the result, sets the top bit
 * of label, and calls connect(null, null, null, this) again. The four string fields are not
 * touched here.
 */
package unnamed;

public final class ResumableCallContinuation2 extends Continuation2 {
    public String firstArg;
    public final ConnectionsViewModel viewModel;
    public String fourthArg;
    public int label;
    public Object result;
    public String secondArg;
    public String thirdArg;

    public ResumableCallContinuation2(ConnectionsViewModel connectionsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = connectionsViewModel;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.connect(null, null, null, this);
    }
}
