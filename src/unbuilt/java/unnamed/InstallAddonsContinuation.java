/*
 * Continuation for ProotManager.installAddons. invokeSuspend stores the resumed result, sets
 * label's top bit and re-enters installAddons with a null addon set and this object.
 */
package unnamed;

import java.util.Set;

import sh.haven.core.local.ProotManager;
import kotlin.coroutines.Continuation;

public final class InstallAddonsContinuation extends ContinuationImpl3 {
    public Set addons;
    public Object result;
    public int label;
    public final ProotManager manager;

    public InstallAddonsContinuation(ProotManager prootManager, Continuation continuation) {
        super(continuation);
        this.manager = prootManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.installAddons(null, this);
    }
}
