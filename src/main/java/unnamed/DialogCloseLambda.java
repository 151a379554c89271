package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dismisses one of ExtraKeysBar's dialogs (kind 0 the add-key dialog, 1 the custom-keys dialog, 2 the
 * text-input dialog) and tells onDialogVisibilityChange whether a toolbar dialog is still open.
 */
public final class DialogCloseLambda implements ValueProducer {
    public final Function1 onDialogVisibilityChange;
    public final MutableState dialog;
    public final MutableState otherDialog;
    public final MutableState thirdDialog;
    public final MutableState pending;
    public final byte kind;

    public DialogCloseLambda(Function1 onDialogVisibilityChange, MutableState dialog, MutableState otherDialog,
            MutableState thirdDialog, MutableState pending, byte kind) {
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.dialog = dialog;
        this.otherDialog = otherDialog;
        this.thirdDialog = thirdDialog;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        dialog.setValue(Boolean.FALSE);
        boolean stillOpen = (Boolean) otherDialog.getValue() || (Boolean) thirdDialog.getValue()
                || (Boolean) pending.getValue();
        onDialogVisibilityChange.invoke(Boolean.valueOf(stillOpen));
        return Unit.INSTANCE;
    }
}
