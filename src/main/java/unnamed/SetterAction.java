package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A settings row's tap that opens its dialog, by kind (the settings screen's app and keyboard
 * sections, SettingsScreenContent3 variants 4 and 5: kinds 7-9 and 16-18): it raises the dialog's
 * flag the host holds. The first commit's class is in no file.
 */
public final class SetterAction implements ValueProducer {
    public final MutableState dialog;
    public final byte kind;

    public SetterAction(MutableState dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        dialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
