package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/** Kind 0: the keys screen's add button (KeysScaffoldParts.addButton): the add sheet's state and the busy flag. */
public final class FabLambda implements Function2 {
    public final MutableState sheetState;
    public final MutableState busyState;
    public final byte kind;

    public FabLambda(MutableState sheetState, MutableState busyState, byte kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("FabLambda kind " + kind + " is not in the build");
        }
        this.sheetState = sheetState;
        this.busyState = busyState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            KeysScaffoldParts.addButton(this.sheetState, this.busyState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
