/*
 * Resume frame for FilterDispatcher.dispatch: state and result hold values across a suspension. On
 * resume it stores the result, sets the sign bit of label and re-enters dispatch with null
 * arguments and itself as the continuation.
 */
package unnamed;

public final class DispatchContinuation3 extends Continuation2 {
    public ImapFilter state;
    public Object result;
    public final FilterDispatcher owner;
    public int label;

    public DispatchContinuation3(FilterDispatcher dispatcher, Continuation2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.dispatch(null, null, this);
    }
}
