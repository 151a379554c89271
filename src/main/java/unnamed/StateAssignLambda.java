package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A tunnel row's Edit (kind 0), Port forwards (kind 1) and Delete (kind 2) buttons: each puts its
 * tunnel config into the state its dialog opens on.
 */
public final class StateAssignLambda implements ValueProducer {
    public final TunnelConfig config;
    public final MutableState target;
    public final byte kind;

    public StateAssignLambda(TunnelConfig config, MutableState target, byte kind) {
        this.config = config;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        target.setValue(config);
        return UnitHolder.INSTANCE;
    }
}
