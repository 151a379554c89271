package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A drop-down menu's open (kind 19) and dismiss (kind 20) actions over its expanded state.
 */
public final class MenuToggle implements ValueProducer {
    public final MutableState expanded;
    public final byte kind;

    public MenuToggle(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(this.kind == 19 ? Boolean.TRUE : Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
