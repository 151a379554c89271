package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: ExtraKeys.ToggleSlot's top cell: the key that runs the slot's action (the row editor's
 * finish: its rows saved and the editor closed).
 */
public final class ToggleSlotLambda implements Function2 {
    public final ValueProducer onClick;
    public final byte kind;

    public ToggleSlotLambda(ValueProducer onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExtraKeys.TextKeyButton("Done", onClick, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
