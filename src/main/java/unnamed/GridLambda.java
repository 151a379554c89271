package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 5: ExtraKeys.GridCell's restart: the cell drawn again around its content. */
public final class GridLambda implements Function2 {
    public final Object arg;
    public final int changed;
    public final byte kind;

    public GridLambda(Function2 content, int changed, byte kind) {
        this.arg = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.GridCell((Function2) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
