/*
 * Continuation tied to a DesktopToolHost: resuming it stores the result, sets label's top bit and
 * calls owner.run again with this same object.
 */
package unnamed;

public final class SuspendingContinuation9 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final DesktopToolHost owner;

    public SuspendingContinuation9(DesktopToolHost desktopToolHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = desktopToolHost;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
