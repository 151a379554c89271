package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRectKt;

/** ui's Rect.roundToIntRect. */
public final class BoundsRounding {
    public static IntBounds roundToIntRect(Rect rect) {
        return IntBounds.of(IntRectKt.roundToIntRect(rect));
    }

    private BoundsRounding() {
    }
}
