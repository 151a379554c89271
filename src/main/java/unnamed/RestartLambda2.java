package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 12: ExtraKeys.KeyLabelView's restart: draws the label again. Kind 13: ExtraKeys.NavKeyLabel's restart. */
public final class RestartLambda2 implements Function2 {
    public final Object arg;
    public final int changed;
    public final byte kind;

    public RestartLambda2(Object arg, int changed, byte kind) {
        this.arg = arg;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        if (kind == 13) {
            ExtraKeys.NavKeyLabel((KeyItem) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        ExtraKeys.KeyLabelView((KeyLabel) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
