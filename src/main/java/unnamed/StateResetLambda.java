package unnamed;

import androidx.compose.runtime.MutableState;

/** The SSH keys' selection bar's close (kind 28): the selection is dropped, which ends selecting. */
public final class StateResetLambda implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public StateResetLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        this.state.setValue(null);
        return UnitHolder.INSTANCE;
    }
}
