package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial: only kind 15 (clears the state: the key row's actions menu closes), the kind built
 * callers use.
 */
public final class StateAction implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 15:
                this.state.setValue(null);
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("StateAction kind " + this.kind + " is not in the build");
        }
    }
}
