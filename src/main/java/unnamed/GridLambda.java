package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 5: ExtraKeys.GridCell's restart: the cell drawn again around its content.
 * Kind 4: ExtraKeys.KeyGrid's content: its rows of cells as a grid of the given number of equal
 * columns (KeyGridContent.keyGridContent).
 */
public final class GridLambda implements Function2 {
    public final Object arg;
    public final int changed;
    public final byte kind;
    public final int columns;

    public GridLambda(Function2 content, int changed, byte kind) {
        this.arg = content;
        this.changed = changed;
        this.kind = kind;
        this.columns = 0;
    }

    public GridLambda(List cellRows, int columns, byte kind) {
        this.arg = cellRows;
        this.changed = 0;
        this.kind = kind;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        if (kind == 4) {
            KeyGridContent.keyGridContent((List) arg, columns, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        ExtraKeys.GridCell((Function2) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
