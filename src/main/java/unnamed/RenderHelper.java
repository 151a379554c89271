package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Composable content chosen by kind. Kind 4: the keys screen's rename dialog's (ErrorText's) confirm
 * button, which hands the typed name on (KeyRowPartsKt.RenameConfirmButton).
 */
public final class RenderHelper implements Function2 {
    public final ResultCallback3 onConfirm;
    public final MutableState textState;
    public final byte kind;

    public RenderHelper(ResultCallback3 onConfirm, MutableState textState, byte kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("RenderHelper kind " + kind + " is not in the build");
        }
        this.onConfirm = onConfirm;
        this.textState = textState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.RenameConfirmButton(this.onConfirm, this.textState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
