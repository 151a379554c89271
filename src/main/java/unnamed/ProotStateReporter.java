/*
 * Receives an Integer download progress, wraps it in a DownloadingState and pushes that into the
 * manager's _state flow. The variant byte does not change the behaviour.
 */
package unnamed;

import sh.haven.core.local.ProotManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProotStateReporter implements Function1 {
    public final byte variant;
    public final ProotManager manager;

    public ProotStateReporter(ProotManager prootManager, byte b) {
        this.variant = b;
        this.manager = prootManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing here means a null or non-Integer argument fails before any state is touched.
        int progress = (Integer) obj;
        switch (this.variant) {
            case 0:
                ProotManager prootManager = this.manager;
                ((ValueStateFlow) prootManager._state).updateState(null, new DownloadingState(progress));
                break;
            default:
                ProotManager prootManager2 = this.manager;
                ((ValueStateFlow) prootManager2._state).updateState(null, new DownloadingState(progress));
                break;
        }
        return Unit.INSTANCE;
    }
}
