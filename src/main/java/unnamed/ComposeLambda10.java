package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the connections screen's state setters (the state form, kinds 26 to 29 of the group
 * header: its rename and identity dialogs' dismiss, the long press that opens its menu and the
 * menu's dismiss; kind 23 the new-group dialog's dismiss) and the toolbar text keys' restarts (the tag form, kinds 1 to 3). The waiting
 * ComposeLambda10.java holds the class's other composable kinds (0, 4 to 6); they join this one
 * when they come in.
 */
public final class ComposeLambda10 implements ValueProducer, Function2 {
    public final byte kind;
    public final MutableState state;
    public final ValueProducer content;
    public final String tag;

    public ComposeLambda10(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
        this.content = null;
        this.tag = null;
    }

    public ComposeLambda10(String str, ValueProducer valueProducer, int i, byte b) {
        this.kind = b;
        this.tag = str;
        this.content = valueProducer;
        this.state = null;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                // the group header's long press opens its menu
                this.state.setValue(Boolean.TRUE);
                break;
            case 19:
            case 20:
            case 21:
            case 22:
                // the connections screen's saved-profile editor, password dialog, key dialog and sessions
                // dialog close: the profile (or its id) they show is dropped
                this.state.setValue(null);
                break;
            default:
                // kinds 26, 27 and 29 close the rename dialog, the identity dialog and the menu; kind 23
                // the connections screen's new-group dialog
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 3 render directly, ignoring the second argument.
            case (byte) 1:
                ExtraKeys.symbolKey(this.tag, this.content, (Composer) obj, AnimationDefaults.flagsOf(7));
                break;
            case (byte) 2:
                ExtraKeys.keyButton(this.tag, this.content, (Composer) obj, AnimationDefaults.flagsOf(7));
                break;
            case (byte) 3:
                ExtraKeys.textKey(this.tag, this.content, (Composer) obj, AnimationDefaults.flagsOf(1));
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
