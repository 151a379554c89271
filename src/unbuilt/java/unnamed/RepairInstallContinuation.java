/*
 * Continuation object for ProotManager.runInstallWithSelfRepair. Its public fields hold values and
 * a step counter for that call.
 */
package unnamed;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.PackageOps;
import kotlin.coroutines.Continuation;

public final class RepairInstallContinuation extends BaseContinuation {
    public PackageOps packageOps;
    public DesktopEntry installer;
    public String packageName;
    public String installPath;
    public int step;
    public Object result;
    public int stateBits;
    public final ProotManager manager;

    public RepairInstallContinuation(ProotManager prootManager, Continuation continuation) {
        super(continuation);
        this.manager = prootManager;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the received result and sets the top bit of stateBits. It then calls
        // runInstallWithSelfRepair again with null arguments and this object as the continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.runInstallWithSelfRepair(null, null, null, this);
    }
}
