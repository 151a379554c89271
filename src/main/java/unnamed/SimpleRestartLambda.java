package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of a toolbar composable that takes no arguments: kind 5 ExtraKeys.TrailingButton, kind 6
 * ExtraKeys.SecondTrailingButton.
 */
public final class SimpleRestartLambda implements Function2 {
    public final int changed;
    public final byte kind;

    public SimpleRestartLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 5) {
            ExtraKeys.TrailingButton((Composer) composer, flags);
        } else {
            ExtraKeys.SecondTrailingButton((Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
