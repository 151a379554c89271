package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation's remembered Row measure policy (RowKt.rowMeasurePolicy) as a RowState, under the holder name two list rows call. */
public final class RowStateFactory {
    private RowStateFactory() {
    }

    public static RowState create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowState(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    public static RowState rowState(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return create(arrangement, alignment, composer, changed);
    }
}
