/*
 * Continuation for DesktopToolHost.runService. invokeSuspend saves the result, sets label's top
 * bit and re-enters runService with this object.
 */
package unnamed;

public final class ServiceContinuation extends ContinuationImpl3 {
    public DesktopEntry step;
    public Object result;
    public int label;
    public final DesktopToolHost owner;

    public ServiceContinuation(DesktopToolHost host, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runService(null, this);
    }
}
