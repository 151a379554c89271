package unnamed;

import java.util.Map;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A status source of the session registry (SessionGroup's builder set) over the PRoot manager
 * (binding 54), the desktops (58) and the system VM (61), each built on first use.
 */
public final class ProotDesktopStateSource implements ObservableCondition {

    public final LazyRef prootManager;

    public final LazyRef desktopManager;

    public final LazyRef sessionHolder;

    public ProotDesktopStateSource(LazyRef prootManager, LazyRef desktopManager, LazyRef sessionHolder) {
        this.prootManager = prootManager;
        this.desktopManager = desktopManager;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final boolean evaluate() {
        // Active while a rootfs downloads, a desktop's state is set, a desktop app window (58) or
        // the system VM (61) runs; observe emits on the first two, the processes being no flows.
        ProotManager proot = (ProotManager) prootManager.get();
        Process vm = ((SystemVmManager) sessionHolder.get()).getProcess();
        for (DesktopManager.CageWindow window : ((DesktopManager) desktopManager.get()).getAppWindows().values()) {
            if (window.getProcess().isAlive()) {
                return true;
            }
        }
        return proot.getState().getValue() instanceof DownloadingState || proot.getDesktopState().getValue() != null || (vm != null && vm.isAlive());
    }

    @Override
    public final Flow observe() {
        // A change in install state or desktop state re-emits.
        return FlowKt.merge(((ProotManager) prootManager.get()).getState(), ((ProotManager) prootManager.get()).getDesktopState());
    }
}
