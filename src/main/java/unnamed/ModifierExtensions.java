package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

/** ui's Modifier.focusRequester under the name the host authentication form calls. */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static Modifier attach(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }
}
