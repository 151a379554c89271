package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * The two create dialogs' restart block: kind 1 composes CreatePasswordDialog again, kind 2 PassphraseDialog, with the same dismiss and confirm actions and the caller's flags.
 */
public final class FieldLambda implements kotlin.jvm.functions.Function2 {
    public final ValueProducer onDismiss;
    public final TriFunction onConfirm;
    public final int changed;
    public final byte $id;

    public FieldLambda(ValueProducer onDismiss, TriFunction onConfirm, int changed, byte id) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.$id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.$id == 1) {
            KeyScreensKt.CreatePasswordDialog(this.onDismiss, this.onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            KeyScreensKt.PassphraseDialog(this.onDismiss, this.onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
