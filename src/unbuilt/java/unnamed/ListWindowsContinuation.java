/*
 * Holds the resumption state for a suspended DesktopManager.listWindowsX11 call. On resume it
 * stores the result, sets the top bit of suspendFlags and calls listWindowsX11 again with itself
 * as the continuation.
 */
package unnamed;

import sh.haven.core.local.DesktopManager;
import kotlin.coroutines.Continuation;

public final class ListWindowsContinuation extends ContinuationImpl3 {
    public final DesktopManager manager;
    public Object result;
    public int state;
    public int suspendFlags;

    public ListWindowsContinuation(DesktopManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.manager.listWindowsX11(null, this);
    }
}
