package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * Kind 2: RemoteDesktopScreen's effect keyed on the connected flag: once the session is no longer
 * connected, immersive mode is left, so the status screen shows with the system bars.
 */
public final class ConnectedEffect implements Function2 {
    public final MutableState connected;
    public final MutableState immersive;
    public final byte kind;

    public ConnectedEffect(MutableState connected, MutableState immersive, Continuation completion, byte kind) {
        this.connected = connected;
        this.immersive = immersive;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (!(Boolean) connected.getValue() && (Boolean) immersive.getValue()) {
            immersive.setValue(Boolean.FALSE);
        }
        return UnitHolder.INSTANCE;
    }
}
