package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The connections row's dialog contents over a dialog state: kinds 12 and 13 are the confirm
 * dialogs' Cancel buttons (they close the dialog), kind 14 the rename dialog's name field, kind 10
 * the new-group dialog's; kind 9 the connections screen's floating New connection button over the
 * editor's open state (it opens the editor).
 */
public final class ComposeLambda12 implements Function2 {
    public final MutableState state;
    public final byte kind;

    public ComposeLambda12(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 9:
                ConnectionRowPartsKt.connectionsNewButton(() -> {
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, composer, 0);
                return Unit.INSTANCE;
            case 10:
            case 14:
                ConnectionRowPartsKt.connectionRenameField(state, composer, 0);
                return Unit.INSTANCE;
            case 8:
                // the connections screen's permission dialog's text, saying so when it was refused before
                ConnectionScreenNamesKt.connectionsDialogText(StringResources.getString(composer, Boolean.TRUE.equals(state.getValue())
                        ? R.string.connections_permission_denied_text : R.string.connections_permission_text), composer, 0);
                return Unit.INSTANCE;
            default:
                ConnectionRowPartsKt.connectionDialogButton(R.string.connection_row_cancel, () -> {
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
