/*
 * Decides whether a dispatch may proceed for one fixed position. A negative position is refused
 * outright when the ActivityConfig has a host whose view reports hasItem(-1, 0). Every other case,
 * including a null host, is decided by ActivityConfig.dispatch with that position and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchGuard implements DispatchCheck {
    public final ActivityConfig activityConfig;
    public final int position;

    public DispatchGuard(ActivityConfig activityConfig, int position) {
        this.activityConfig = activityConfig;
        this.position = position;
    }

    @Override
    public final boolean canDispatch(ArrayList arrayList, ArrayList arrayList2) {
        ActivityConfig activityConfig = this.activityConfig;
        Owner owner = activityConfig.host;
        int position = this.position;
        if (owner != null && position < 0 && owner.getView().hasItem(-1, 0)) {
            return false;
        }
        return activityConfig.dispatch(arrayList, arrayList2, position, 1);
    }
}
