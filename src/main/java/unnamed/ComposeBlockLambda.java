package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A rename dialog's confirm (kind 2, the connections row's): closes the dialog and hands the new
 * name to the rename callback. The waiting ComposeBlockLambda.java is another class under this
 * name (a counter and changed flags).
 * Kind 9 (the entry form): a saved password row's badges (KeyScreensKt.PasswordForm's FlowRow
 * content), one KeyScreensKt.KeyTypeLabel for each protection level of the entry.
 */
public final class ComposeBlockLambda implements Function1, Function3 {
    public final Function1 onRename;
    public final MutableState dialogState;
    public final byte kind;
    public final PasswordEntry entry;

    public ComposeBlockLambda(PasswordEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
        this.onRename = null;
        this.dialogState = null;
    }

    public ComposeBlockLambda(Function1 onRename, MutableState dialogState, byte kind) {
        this.onRename = onRename;
        this.dialogState = dialogState;
        this.kind = kind;
        this.entry = null;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            for (Object level : (Iterable) entry.i) {
                KeyScreensKt.KeyTypeLabel((KeyProtectionLevel) level, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object name) {
        dialogState.setValue(Boolean.FALSE);
        onRename.invoke(name);
        return Unit.INSTANCE;
    }
}
