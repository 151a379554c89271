package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * foundation-layout's remembered Row measure policy (RowKt.rowMeasurePolicy: horizontal arrangement,
 * vertical alignment) as LayoutPolicy, under the holder name the progress label calls.
 */
public final class LinkHandler {
    private LinkHandler() {
    }

    public static LayoutPolicy columnPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
