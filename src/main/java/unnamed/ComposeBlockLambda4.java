package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The confirm button of the connections row's two confirm dialogs (kind 2 the first, Delete; kind
 * 1 the second, Confirm): closes the dialog and runs the confirmed action. Kind 0 is the connections
 * screen's top bar over the settings action and the new-group dialog's state: its New group opens
 * the dialog, its Settings runs the action.
 */
public final class ComposeBlockLambda4 implements Function2 {
    public final ValueProducer onConfirm;
    public final MutableState dialogState;
    public final byte kind;

    public ComposeBlockLambda4(ValueProducer onConfirm, MutableState dialogState, byte kind) {
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (kind == 0) {
                ConnectionRowPartsKt.connectionsTopBar(() -> {
                    dialogState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, () -> {
                    onConfirm.invoke();
                    return Unit.INSTANCE;
                }, composer, 0);
                return Unit.INSTANCE;
            }
            int label = kind == 2 ? R.string.delete : R.string.connection_row_confirm;
            ConnectionRowPartsKt.connectionDialogButton(label, () -> {
                dialogState.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
