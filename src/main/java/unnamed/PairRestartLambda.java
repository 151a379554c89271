package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: ExtraKeys.GridColumn's restart: the column of its two cells drawn again. */
public final class PairRestartLambda implements Function2 {
    public final Function2 top;
    public final Function2 bottom;
    public final int changed;
    public final byte kind;

    public PairRestartLambda(Function2 top, Function2 bottom, int changed, byte kind) {
        this.top = top;
        this.bottom = bottom;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.GridColumn(top, bottom, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
