package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Sets a row's flag: kind 13 clears it (a menu dismissed), the other kinds (10, 11, 12, 14) raise it (a menu or dialog opened). */
public final class StateSetterAction implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public StateSetterAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        this.state.setValue(this.kind == 13 ? Boolean.FALSE : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
