package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A no-argument action over one Boolean state. Kind 7: the settings drop-down row's menu is
 * dismissed (SettingsRowContent kind 1), so the state that opens it becomes false.
 */
public final class CheckedChangeLambda implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public CheckedChangeLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 7:
                this.state.setValue(Boolean.FALSE);
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("CheckedChangeLambda kind " + this.kind);
        }
    }
}
