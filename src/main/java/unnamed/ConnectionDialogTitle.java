package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog title drawn from a string resource; ResultCallback3's dialog titles hand on to it. */
public final class ConnectionDialogTitle implements Function2 {
    public final int label;

    public ConnectionDialogTitle(int label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ConnectionRowPartsKt.connectionDialogTitle(label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
