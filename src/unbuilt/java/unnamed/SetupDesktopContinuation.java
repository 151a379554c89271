/*
 * Resumption state for ProotManager.setupDesktop: public fields hold the desktop name, package
 * list, release, distro name, architecture, PackageOps, session and step between resumptions.
 * invokeSuspend records the delivered result, sets the top bit of labelBits and calls setupDesktop
 * again. It passes null for both leading arguments and this object as the continuation.
 */
package unnamed;

import java.util.List;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.PackageOps;
import kotlin.coroutines.Continuation;

public final class SetupDesktopContinuation extends ContinuationImpl3 {
    public Object resultValue;
    public String desktopName;
    public List packages;
    public String release;
    public String distroName;
    public String arch;
    public PackageOps packageOps;
    public DesktopEntry session;
    public final ProotManager manager;
    public int step;
    public int labelBits;
    public Object result;

    public SetupDesktopContinuation(ProotManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.labelBits |= 0x80000000;
        return manager.setupDesktop(null, null, this);
    }
}
