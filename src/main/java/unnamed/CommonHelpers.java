package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import kotlin.jvm.functions.Function1;

/** ui's Modifier.onFocusChanged under the holder name the session canvas calls it by. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static Modifier withHandler(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }
}
