package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback chosen by kind. Only the kinds whose callers are in the build are here.
 * Kind 28: the Connections widget's group filter; a widget with no group keeps every profile.
 * Kind 14: a BLE serial session's close callback; the session with that id is marked DISCONNECTED.
 */
public final class ListenerWrapper implements Function1 {
    public final Object target;
    public final byte kind;

    public ListenerWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (this.kind == 14) {
            ((BleSessionManager) this.target).updateState((String) item, BleConnectionState.DISCONNECTED);
            return Unit.INSTANCE;
        }
        String groupId = ((WidgetConfig) this.target).groupId;
        return Boolean.valueOf(groupId == null || groupId.equals(((ConnectionProfile) item).groupId));
    }
}
