package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Opens or closes one of the toolbar's dialogs (ExtraKeys) and tells onDialogVisibilityChange: kinds
 * 11-13 open the add-key, custom-keys and text-input dialogs of ExtraKeysBar, 14 opens the row
 * editor's add-key dialog (KeyRows), 15 closes it.
 */
public final class DialogToggleLambda implements ValueProducer {
    public final Function1 onDialogVisibilityChange;
    public final MutableState shown;
    public final byte kind;

    public DialogToggleLambda(Function1 onDialogVisibilityChange, MutableState shown, byte kind) {
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean open = kind != 15;
        shown.setValue(Boolean.valueOf(open));
        return onDialogVisibilityChange.invoke(Boolean.valueOf(open));
    }
}
