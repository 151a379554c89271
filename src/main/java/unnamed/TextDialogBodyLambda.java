package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's text-input dialog body (ExtraKeysBar, kind 23): a text field bound to the typed text.
 */
public final class TextDialogBodyLambda implements Function2 {
    public final MutableState textInput;
    public final byte kind;

    public TextDialogBodyLambda(MutableState textInput, byte kind) {
        this.textInput = textInput;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ConnectionRowPartsKt.connectionRenameField(textInput, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
