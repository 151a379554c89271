package unnamed;

import androidx.compose.runtime.MutableState;

/** The mail top bar menu's open flag: kind 15 opens the menu (its More button), any other kind closes it (its dismiss). */
public final class MenuStateAction implements ValueProducer, NoArgFunction {
    public final MutableState state;
    public final byte kind;

    public MenuStateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        this.state.setValue(this.kind == 15 ? Boolean.TRUE : Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
