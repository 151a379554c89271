package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Composable content chosen by kind. Kind 1: the keys screen's confirmation dialog's text, its message
 * over the text field (KeyConfirmPartsKt.ConfirmDialogText).
 */
public final class VisibilityLambda implements Function2 {
    public final String message;
    public final MutableState textState;
    public final byte kind;

    public VisibilityLambda(String message, MutableState textState, byte kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("VisibilityLambda kind " + kind + " is not in the build");
        }
        this.message = message;
        this.textState = textState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyConfirmPartsKt.ConfirmDialogText(this.message, this.textState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
