package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionBase;

/**
 * Partial: kind 28, the settings field surface's keyboard button icon (SettingsScreenContent2
 * kind 1, over the flag MultiStateAction kind 25 flips): the hide-keyboard icon while the flag is
 * set, the keyboard icon otherwise. The first commit's kinds 0-2 (the error snackbar hosts and the
 * selection container) wait in src/unbuilt and join here when they come in. Kind 4 (three arguments) is the
 * editor screen's search bar.
 */
public final class StateContentLambda implements Function2, TriFunction, FunctionBase {
    public final MutableState flag;
    public final byte variant;
    /** Kind 4's editor view state (the search bar searches in it); null for the other kinds. */
    public final MutableState editor;

    public StateContentLambda(MutableState flag, byte variant) {
        this.flag = flag;
        this.variant = variant;
        this.editor = null;
    }

    /** Kind 4, the editor screen's search bar (EditorScreenContent kind 0): shown while visible holds true, over the editor's view. */
    public StateContentLambda(MutableState visible, MutableState editor, byte variant) {
        this.flag = visible;
        this.variant = variant;
        this.editor = editor;
    }

    /**
     * The arity Kotlin's function casts check (they would read the Function2 first): three for kind 4, which
     * AnimatedVisibility's composable lambda calls with its scope, two for the others.
     */
    @Override
    public int getArity() {
        return this.variant == 4 ? 3 : 2;
    }

    /** Kind 4's body, an AnimatedVisibility content: the search bar (EditorSearchBar). */
    @Override
    public final Object invoke(Object scope, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            EditorSearchBar.render(flag, editor, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean shown = Boolean.TRUE.equals(flag.getValue());
            ZoomImageView.showIcon(shown ? UiSupport.keyboardHideIcon() : UiSupport.keyboardIcon(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
