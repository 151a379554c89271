package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's text-input dialog dismiss button (ExtraKeysBar, kind 10): "Cancel" closes the dialog
 * (as DialogCloseLambda kind 2 does) without sending.
 */
public final class TextDialogDismissLambda implements Function2 {
    public final DialogCloseLambda close;
    public final byte kind;

    public TextDialogDismissLambda(Function1 onDialogVisibilityChange, MutableState textDialog, MutableState keyDialog,
            MutableState customKeysDialog, MutableState pending, byte kind) {
        this.close = new DialogCloseLambda(onDialogVisibilityChange, textDialog, keyDialog, customKeysDialog, pending,
                (byte) 2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            UiUtilsSlots.closeButton(close, "Cancel", composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
