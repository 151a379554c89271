package unnamed;

import androidx.collection.IntList;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement;
import java.util.List;

/** foundation's sticky-header placement (StickyItemsPlacement.StickToTopPlacement); it hands every call on. */
public final class DefaultScrollFeature implements ScrollFeature {
    public static final DefaultScrollFeature INSTANCE = new DefaultScrollFeature();

    private final StickyItemsPlacement placement = StickyItemsPlacement.Companion.getStickToTopPlacement();

    private DefaultScrollFeature() {
    }

    @Override
    public IntList getStickingIndices(int firstVisibleItemIndex, int lastVisibleItemIndex, IntList headerIndices) {
        return placement.getStickingIndices(firstVisibleItemIndex, lastVisibleItemIndex, headerIndices);
    }

    @Override
    public int calculateStickingItemOffset(List<? extends LazyLayoutMeasuredItem> visibleItems, int stickingItemIndex, int itemSize,
            int itemOffset, int beforeContentPadding, int afterContentPadding, int layoutWidth, int layoutHeight) {
        return placement.calculateStickingItemOffset(visibleItems, stickingItemIndex, itemSize, itemOffset, beforeContentPadding,
                afterContentPadding, layoutWidth, layoutHeight);
    }
}
