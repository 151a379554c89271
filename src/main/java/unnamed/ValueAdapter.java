package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A settings row's click that opens its number dialog: it sets the row's visibility state to
 * true. Kinds 0 to 3 are the settings screen's split, columns, ambiguous width and font size rows.
 */
public final class ValueAdapter implements Callback0 {
    public final MutableState state;
    public final byte kind;

    public ValueAdapter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return UnitHolder.INSTANCE;
    }
}
