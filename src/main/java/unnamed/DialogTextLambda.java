package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 22: the toolbar's add-key dialog body (ExtraKeys.AddKeyDialog): the key's label and the value it
 * sends, each in a text field bound to its state. The dialog's flag state is kept with them.
 */
public final class DialogTextLambda implements Function2 {
    public final MutableState flagState;
    public final MutableState labelState;
    public final MutableState valueState;
    public final byte kind;

    public DialogTextLambda(MutableState flagState, MutableState labelState, MutableState valueState, byte kind) {
        this.flagState = flagState;
        this.labelState = labelState;
        this.valueState = valueState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExtraKeysBarContentKt.addKeyFields(labelState, valueState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
