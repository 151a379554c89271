/*
 * Callback whose behavior is picked by the kind byte, acting on the wrapped MutableState. Kinds 6
 * and 7 return whatever TerminalKt.T or TerminalKt.Y returns for the state and value. Kinds 14 and
 * 15 store a Boolean and kind 21 stores true for any offset. Every other kind stores the value as
 * a String and returns the UnitHolder instance, and throwables are rethrown unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import org.talrelix.terminal.TerminalKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.Density;

public final class StateUpdater implements ResultCallback3 {
    public final byte kind;

    public final MutableState state;

    public StateUpdater(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
        public final Object invoke(Object value) {
            try {
                byte kind = this.kind;
                MutableState state = this.state;
                int i = 0;
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                switch (kind) {
                    case 6:
                        return TerminalKt.T(state, (LayoutCoordinates) value);
                    case 7:
                        return TerminalKt.Y(state, (TerminalEvent) value);
                    case 14:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 15:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 21:
                        Offset offset = Offset.from(value);
                        List paletteColors = StringJvmKt.paletteColors;
                        state.setValue(Boolean.TRUE);
                        return unitHolder;
                    default:
                        // getClass rejects a null value before the String cast and the store.
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
