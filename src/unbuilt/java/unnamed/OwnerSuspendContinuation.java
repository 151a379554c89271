/*
 * Resume point for TerminalViewModel.process that stores the delivered result and sets bit
 * 0x80000000 of label before calling process again with a null first argument.
 */
package unnamed;

public final class OwnerSuspendContinuation extends ContinuationImpl3 {
    
    public final TerminalViewModel owner;
    public int label;
    public Object result;
    
    public OwnerSuspendContinuation(TerminalViewModel owner, ContinuationImpl3 parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.process(null, this);
    }
}
