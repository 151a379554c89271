/*
 * Answers visible-item questions for a lazy list by reading the LazyListState's current layout
 * info on every call, so results follow the latest layout.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

public final class GridPagerAdapter implements VisibleItemsInfo {
    public final LazyListState state;

    public GridPagerAdapter(LazyListState indexedMap) {
        this.state = indexedMap;
    }

    @Override // unnamed.VisibleItemsInfo
    public final int itemCount() {
        return this.state.layoutInfo().totalItemsCount;
    }

    @Override // unnamed.VisibleItemsInfo
    public final int lastVisibleIndex() {
        // The last visible item's index is capped at itemCount-1.
        return Math.min(itemCount() - 1, ((GridItemInfo) CollectionUtils.last(this.state.layoutInfo().visibleItemsInfo)).index);
    }

    @Override // unnamed.VisibleItemsInfo
    public final int itemsPerViewport() {
        LazyListState indexedMap = this.state;
        if (indexedMap.layoutInfo().visibleItemsInfo.isEmpty()) {
            return 0;
        }
        GridLayoutInfo layoutInfo = indexedMap.layoutInfo();
        // viewportSize packs two 32-bit sizes in a long. A vertical list takes the low half, and
        // any other orientation takes the high half.
        int size = (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.viewportSize() & 4294967295L : layoutInfo.viewportSize() >> 32);
        int itemSize = MutableStates.itemSize(indexedMap.layoutInfo());
        // The viewport's main size is divided by the item size and never goes below 1. Example:
        // 1000 / 300 gives 3, while an item size of 0 or a viewport smaller than one item gives 1.
        return (itemSize == 0 || size / itemSize < 1) ? 1 : size / itemSize;
    }

    @Override // unnamed.VisibleItemsInfo
    public final boolean hasVisibleItems() {
        return !this.state.layoutInfo().visibleItemsInfo.isEmpty();
    }

    @Override // unnamed.VisibleItemsInfo
    public final int firstVisibleIndex() {
        // A negative scroll index is clamped to 0.
        return Math.max(0, ((ParcelableMutableInt) this.state.scrollPosition.indexState).getValue());
    }
}
