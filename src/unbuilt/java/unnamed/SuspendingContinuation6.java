/*
 * Coroutine frame for DesktopToolHost.runSuspended: its fields keep that function's locals across
 * suspension points, and resuming hands this frame back to runSuspended.
 */
package unnamed;

import sh.haven.core.local.DesktopManager;

public final class SuspendingContinuation6 extends ContinuationImpl3 {
    public String desktopId;
    public String desktopName;
    public DesktopManager desktopManager;
    public int resultCode;
    public final DesktopToolHost owner;
    public Object result;
    public DesktopEntry sessionState;
    public int suspendState;
    public ValueHolder7 firstFlow;
    public ValueHolder7 secondFlow;

    public SuspendingContinuation6(DesktopToolHost desktopToolHost, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.owner = desktopToolHost;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit flags suspendState as a resumption, so runSuspended continues with
        // this frame instead of starting afresh.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.runSuspended(null, this);
    }
}
