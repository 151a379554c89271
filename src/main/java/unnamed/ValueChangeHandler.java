package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A text field's value-change callback. Kind 15: the read-only field of the settings drop-down row
 * (SettingsRowContent kind 1) takes no typed text, so the value is only checked. Kind 9: the
 * scaffold's text field (ScaffoldContentLambda) stores the typed text in its state.
 */
public final class ValueChangeHandler implements ResultCallback3 {
    public final MutableState state;
    public final byte kind;

    public ValueChangeHandler(byte kind) {
        this(null, kind);
    }

    public ValueChangeHandler(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 9:
                this.state.setValue((String) value);
                return UnitHolder.INSTANCE;
            case 15:
                ((String) value).getClass();
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("ValueChangeHandler kind " + this.kind);
        }
    }
}
