package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The tunnel form's type menu opening and closing (kind 7): a new tunnel's type may be picked; an
 * edited tunnel keeps its type, so its menu stays closed.
 */
public final class NetworkApi2 implements ResultCallback3 {
    public final TunnelConfig config;
    public final State expandedState;
    public final byte kind;

    public NetworkApi2(TunnelConfig config, State expandedState, byte kind) {
        this.config = config;
        this.expandedState = expandedState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object expanded) {
        if (this.config == null) {
            ((MutableState) this.expandedState).setValue((Boolean) expanded);
        }
        return UnitHolder.INSTANCE;
    }
}
