package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The rename dialog's confirm button (kind 1): hands the typed name to the rename callback; kind 0
 * the new-group dialog's Create button, handing the typed name to its create callback. The
 * waiting ComposeLambda15.java is the first commit's merged class under this name, whose kind 1 is
 * another body (an audit screen's icon button); the two meet when it comes in.
 */
public final class ComposeLambda15 implements Function2 {
    public final Function1 onRename;
    public final MutableState nameState;
    public final byte kind;

    public ComposeLambda15(Function1 onRename, MutableState nameState, byte kind) {
        this.onRename = onRename;
        this.nameState = nameState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ConnectionRowPartsKt.connectionDialogButton(kind == 0 ? R.string.new_group_create : R.string.connection_row_rename, () -> {
                onRename.invoke(nameState.getValue());
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
