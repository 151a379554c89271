package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

/** ui's bounds of a coordinator in the window, and foundation's LazyLayout, under the holder the callers use. */
public final class CoordinatorMath {
    public static Rect boundsInWindow(LayoutCoordinator coordinator, boolean clipBounds) {
        return LayoutCoordinatesKt.boundsInWindow(coordinator.coordinates, clipBounds);
    }

    public static void lazyLayout(ItemProviderFactory itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState,
            ListMeasurePolicy measurePolicy, Composer composer, int changed) {
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }

    private CoordinatorMath() {
    }
}
