package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's text-input dialog confirm button (ExtraKeysBar): "Send" hands the typed text, its
 * escapes resolved (ExtraKeys.unescape), to onSendBytes, clears the field, closes the dialog and
 * tells onDialogVisibilityChange whether a toolbar dialog is still open. Empty text sends nothing.
 */
public final class TextDialogConfirmLambda implements Function2 {
    public final Function1 onDialogVisibilityChange;
    public final Function1 onSendBytes;
    public final MutableState textInput;
    public final MutableState textDialog;
    public final MutableState keyDialog;
    public final MutableState customKeysDialog;
    public final MutableState pending;

    public TextDialogConfirmLambda(Function1 onDialogVisibilityChange, Function1 onSendBytes, MutableState textInput,
            MutableState textDialog, MutableState keyDialog, MutableState customKeysDialog, MutableState pending) {
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.onSendBytes = onSendBytes;
        this.textInput = textInput;
        this.textDialog = textDialog;
        this.keyDialog = keyDialog;
        this.customKeysDialog = customKeysDialog;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onClick = () -> {
                String text = (String) textInput.getValue();
                if (!text.isEmpty()) {
                    onSendBytes.invoke(ExtraKeys.unescape(text).getBytes(TextCharsets.DEFAULT));
                }
                textInput.setValue("");
                textDialog.setValue(Boolean.FALSE);
                boolean stillOpen = (Boolean) keyDialog.getValue() || (Boolean) customKeysDialog.getValue()
                        || (Boolean) pending.getValue();
                onDialogVisibilityChange.invoke(Boolean.valueOf(stillOpen));
                return Unit.INSTANCE;
            };
            UiUtilsSlots.closeButton(onClick, "Send", composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
