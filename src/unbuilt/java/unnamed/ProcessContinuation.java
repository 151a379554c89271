/*
 * Suspension state for DesktopToolHost.process: it holds the owner, a state label and the last
 * result. On resume it stores the result, sets the high bit of state and calls process again with
 * a null first argument and itself.
 */
package unnamed;

final public class ProcessContinuation extends ContinuationImpl3 {
    public final DesktopToolHost owner;
    public int state = 0;
    public Object result;

    public ProcessContinuation(final DesktopToolHost owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
