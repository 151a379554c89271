/*
 * Resumption state for ProotManager.uninstallDesktop. On resume it stores the incoming result,
 * sets the sign bit of label, and calls uninstallDesktop again with null and itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import sh.haven.core.local.ProotManager;
import kotlin.coroutines.Continuation;

public final class UninstallDesktopContinuation extends ContinuationImpl3 {
    public DesktopEntry entry;
    public ArrayList list;
    public LinkedHashSet set;
    public int label;
    public final ProotManager manager;
    public Object result;

    public UninstallDesktopContinuation(ProotManager prootManager, Continuation continuation) {
        super(continuation);
        this.manager = prootManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves label's other bits intact while setting the top bit.
        this.label |= Integer.MIN_VALUE;
        return this.manager.uninstallDesktop(null, this);
    }
}
