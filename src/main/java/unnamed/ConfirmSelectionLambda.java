package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 0: the panel dialog's confirm; hands the shown value and the result to onDialogConfirm, then closes the dialog. */
public final class ConfirmSelectionLambda implements Lambda1 {
    public final Lambda2 onDialogConfirm;
    public final String value;
    public final MutableState dialogState;
    public final byte kind;

    public ConfirmSelectionLambda(Lambda2 onDialogConfirm, String value, MutableState dialogState, byte kind) {
        this.onDialogConfirm = onDialogConfirm;
        this.value = value;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        onDialogConfirm.invoke(value, result);
        dialogState.setValue(null);
        return Unit.INSTANCE;
    }
}
