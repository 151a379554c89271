package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A settings row's click that opens its dialog: it sets the row's visibility state to true. Kinds
 * 21 to 29 are the settings screen's theme, export, import, language, reorder, colour scheme,
 * palette, fallback scheme and opacity rows; each does the same.
 */
public final class ClickAdapter implements Callback0 {
    public final MutableState state;
    public final byte kind;

    public ClickAdapter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return UnitHolder.INSTANCE;
    }
}
