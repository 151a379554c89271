package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Partial: the connections screen's state setters (the state form, kinds 26 to 29 of the group
 * header: its rename and identity dialogs' dismiss, the long press that opens its menu and the
 * menu's dismiss). The waiting ComposeLambda10.java holds the class's composable kinds 0 to 6
 * (a tag and content); they join this one when they come in.
 */
public final class ComposeLambda10 implements ValueProducer {
    public final byte kind;
    public final MutableState state;

    public ComposeLambda10(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                // the group header's long press opens its menu
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                // kinds 26, 27 and 29 close the rename dialog, the identity dialog and the menu
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
