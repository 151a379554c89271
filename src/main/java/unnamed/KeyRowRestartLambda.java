package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one toolbar key row (ExtraKeys.KeyRowStrip) with the arguments it was drawn with. */
public final class KeyRowRestartLambda implements Function2 {
    private final List keys;
    private final FocusRequester focusState;
    private final boolean ctrlActive;
    private final boolean altActive;
    private final boolean shiftActive;
    private final boolean keyboardShown;
    private final View view;
    private final ValueProducer onToggleKeyboard;
    private final boolean keyboardToggled;
    private final StateEvent toggleSide;
    private final int changed;
    private final int defaults;

    public KeyRowRestartLambda(List keys, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard, boolean keyboardToggled,
            StateEvent toggleSide, int changed, int defaults) {
        this.keys = keys;
        this.focusState = focusState;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.shiftActive = shiftActive;
        this.keyboardShown = keyboardShown;
        this.view = view;
        this.onToggleKeyboard = onToggleKeyboard;
        this.keyboardToggled = keyboardToggled;
        this.toggleSide = toggleSide;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ExtraKeys.KeyRowStrip(keys, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, onToggleKeyboard,
                keyboardToggled, toggleSide, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
