package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 4: one navigation key of the split panel's navigation grid (ExtraKeys.SplitKeyPanel) as a
 * cell's content: the key's button and its sequence (ExtraKeys.ItemKey; Shift as the panel has it).
 */
public final class NavKeyLambda implements Function2 {
    private final KeyItem key;
    private final boolean shiftActive;
    private final byte kind;

    public NavKeyLambda(KeyItem key, boolean shiftActive, byte kind) {
        this.key = key;
        this.shiftActive = shiftActive;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExtraKeys.ItemKey(key, null, false, false, shiftActive, false, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
