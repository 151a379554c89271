package unnamed;

import java.util.Map;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;
import kotlinx.coroutines.flow.Flow;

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
        // Reads the current value of each of the four sources; observe must use the same four so
        // its emissions match this result.
        return ColorFactory.isAvailable((InstallState) ((ProotManager) prootManager.get()).getState().getValue(), (TextState) ((ProotManager) prootManager.get()).getDesktopState().getValue(), (Map) ((DesktopManager) desktopManager.get()).getDesktops().getValue(), (VmState) ((MutableReadableState) ((SessionHolder2) sessionHolder.get()).vmState.source).getValue());
    }

    @Override
    public final Flow observe() {
        // A change in install state, desktop state, the desktop map or the VM state re-emits.
        return FlowsKt.combine(new ChannelSource(((ProotManager) prootManager.get()).getState(), (byte) 7), new ChannelSource(((ProotManager) prootManager.get()).getDesktopState(), (byte) 8), new ChannelSource(((DesktopManager) desktopManager.get()).getDesktops(), (byte) 9), new SuspendDispatcher2(((SessionHolder2) sessionHolder.get()).vmState, (byte) 3));
    }
}
