package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rename dialog's confirm (kind 2, the connections row's): closes the dialog and hands the new
 * name to the rename callback. The waiting ComposeBlockLambda.java is another class under this
 * name (a counter and changed flags).
 */
public final class ComposeBlockLambda implements Function1 {
    public final Function1 onRename;
    public final MutableState dialogState;
    public final byte kind;

    public ComposeBlockLambda(Function1 onRename, MutableState dialogState, byte kind) {
        this.onRename = onRename;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        dialogState.setValue(Boolean.FALSE);
        onRename.invoke(name);
        return Unit.INSTANCE;
    }
}
