package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one of the toolbar's two-row key layouts with the arguments it was drawn with: kinds 0-1
 * the split panel (ExtraKeys.SplitKeyPanel: its stacked-strips exit and its full one), 2-3 the key
 * grid (ExtraKeys.KeyGrid: its no-rows exit and its full one).
 */
public final class KeyPanelRestartLambda implements Function2 {
    private final ConfigHolder2 config;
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
    private final byte kind;

    public KeyPanelRestartLambda(ConfigHolder2 config, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard, boolean keyboardToggled,
            StateEvent toggleSide, int changed, byte kind) {
        this.config = config;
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
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind < 2) {
            ExtraKeys.SplitKeyPanel(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                    onToggleKeyboard, keyboardToggled, toggleSide, (Composer) composer, flags);
        } else {
            ExtraKeys.KeyGrid(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                    onToggleKeyboard, keyboardToggled, toggleSide, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
