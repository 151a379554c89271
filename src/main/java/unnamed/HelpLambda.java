package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * InputField's restart block (kind 12): composes it again with the same arguments and the caller's flags.
 * The five-value form (no kind) is the generate-key dialog's confirm: its label, then the text, key
 * type and flag states handed to the dialog's confirm callback (KeyDialogFieldsKt.StatesConfirmButton).
 */
public final class HelpLambda implements kotlin.jvm.functions.Function2 {
    public final String onDismiss;
    public final String onExport;
    public final String initialValue;
    public final ResultCallback3 index;
    public final ValueProducer onCancel;
    public final int changed;
    public final byte $id;
    public final TriFunction onConfirm;
    public final MutableState[] states;

    public HelpLambda(String onDismiss, String onExport, String initialValue, ResultCallback3 index, ValueProducer onCancel, int changed, byte id) {
        this.onDismiss = onDismiss;
        this.onExport = onExport;
        this.initialValue = initialValue;
        this.index = index;
        this.onCancel = onCancel;
        this.changed = changed;
        this.$id = id;
        this.onConfirm = null;
        this.states = null;
    }

    public HelpLambda(TriFunction onConfirm, String confirmLabel, MutableState textState, MutableState keyTypeState, MutableState flagState) {
        this.onDismiss = confirmLabel;
        this.onExport = null;
        this.initialValue = null;
        this.index = null;
        this.onCancel = null;
        this.changed = 0;
        this.$id = -1;
        this.onConfirm = onConfirm;
        this.states = new MutableState[] {textState, keyTypeState, flagState};
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.onConfirm != null) {
            int flags = (Integer) ignored;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                KeyDialogFieldsKt.StatesConfirmButton(this.onConfirm, this.onDismiss, this.states[0], this.states[1], this.states[2], composerImpl, 0);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        KeyScreensKt.InputField(this.onDismiss, this.onExport, this.initialValue, this.index, this.onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
