package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One key of the toolbar's grid layouts as a cell's content: the entry drawn as ExtraKeys.KeyView
 * (a built-in key's button and action, or a custom key). Kind 0 is a cell of the key grid
 * (ExtraKeys.KeyGrid), 1 a cell of the split panel (ExtraKeys.keyCell).
 */
public final class KeyCellContentLambda implements Function2 {
    private final ExtraKeys.KeyEntry entry;
    private final FocusRequester focusState;
    private final boolean ctrlActive;
    private final boolean altActive;
    private final boolean shiftActive;
    private final boolean keyboardShown;
    private final View view;
    private final byte kind;

    public KeyCellContentLambda(ExtraKeys.KeyEntry entry, FocusRequester focusState, boolean ctrlActive,
            boolean altActive, boolean shiftActive, boolean keyboardShown, View view, byte kind) {
        this.entry = entry;
        this.focusState = focusState;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.shiftActive = shiftActive;
        this.keyboardShown = keyboardShown;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExtraKeys.KeyView(entry, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
