package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one toolbar key with the arguments it was drawn with: kind 1 a built-in key
 * (ExtraKeys.ItemKey), kind 2 a row entry (ExtraKeys.KeyView).
 */
public final class KeyRestartLambda implements Function2 {
    private final KeyItem key;
    private final ExtraKeys.KeyEntry entry;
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
        this.entry = null;
        this.focusState = focusState;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.shiftActive = shiftActive;
        this.keyboardShown = keyboardShown;
        this.view = view;
        this.changed = changed;
        this.kind = kind;
    }

    public KeyRestartLambda(ExtraKeys.KeyEntry entry, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, int changed, byte kind) {
        this.key = null;
        this.entry = entry;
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
        if (kind == 2) {
            ExtraKeys.KeyView(entry, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        ExtraKeys.ItemKey(key, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
