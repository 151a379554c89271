package unnamed;

import androidx.compose.runtime.MutableState;

/** Kind 22: the biometric gate's unlock callback, marking its state done. */
public final class StateToggleLambda implements ValueProducer {
    public final byte kind;
    public final MutableState state;

    public StateToggleLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
