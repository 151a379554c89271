package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one toolbar key (ExtraKeys.ItemKey) with the arguments it was drawn with. */
public final class KeyRestartLambda implements Function2 {
    private final KeyItem key;
    private final FocusRequester focusState;
    private final boolean ctrlActive;
    private final boolean altActive;
    private final boolean shiftActive;
    private final boolean keyboardShown;
    private final View view;
    private final int changed;
    private final byte kind;

    public KeyRestartLambda(KeyItem key, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, int changed, byte kind) {
        this.key = key;
        this.focusState = focusState;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.shiftActive = shiftActive;
        this.keyboardShown = keyboardShown;
        this.view = view;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ExtraKeys.ItemKey(key, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
