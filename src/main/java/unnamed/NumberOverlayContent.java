package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of the terminal's number overlay (TerminalScreenUtils.NumberOverlay, which calls it
 * OverlayContent kind 11): the collected value as a badge; shown only while the value is non-null.
 */
public final class NumberOverlayContent implements Function3<Object, Composer, Integer, Unit> {
    public final State valueState;
    public final byte kind;

    public NumberOverlayContent(State valueState, byte kind) {
        this.valueState = valueState;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        Object value = valueState.getValue();
        TerminalOverlays.badge(String.valueOf(value), composer, 0);
        return Unit.INSTANCE;
    }
}
