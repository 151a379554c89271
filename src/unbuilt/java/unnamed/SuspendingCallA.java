/*
 * Resumption state for TerminalViewModel.connectSession. invokeSuspend stores the result, sets the
 * label's top bit and calls connectSession again with null and this object; session and tag are
 * fields kept on this object.
 */
package unnamed;

public final class SuspendingCallA extends ContinuationImpl3 {
    public Object result;
    public final TerminalViewModel owner;
    public SessionRef session;
    public String tag;
    public int label;

    public SuspendingCallA(TerminalViewModel terminalViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectSession(null, this);
    }
}
