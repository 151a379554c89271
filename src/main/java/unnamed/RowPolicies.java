package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation's remembered Row measure policy (RowKt.rowMeasurePolicy) under the holder the inlined rows call. */
public final class RowPolicies {
    public static RowPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    public static RowPolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    private RowPolicies() {
    }
}
