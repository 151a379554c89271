/*
 * Resumption object for TerminalViewModel.buildConnectionParams. On resume it stores the result,
 * sets the top bit of label (1 becomes 0x80000001) and calls that method again with itself.
 */
package unnamed;

public final class CoroutineStateHolder extends Continuation2 {
    
    public CommandSession session;

    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public CoroutineStateHolder(TerminalViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        this.result = obj;
        int i2 = i | Integer.MIN_VALUE;
        this.label = i2;
        return this.owner.buildConnectionParams(this);
    }
}
