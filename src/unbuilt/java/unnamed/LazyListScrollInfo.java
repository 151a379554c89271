/*
 * Adapts a lazy list's layout into ScrollInfo, reading the item count, visible items and item
 * sizes from layout afresh on each call.
 */
package unnamed;

public final class LazyListScrollInfo implements ScrollInfo {
    public final LazyIntValue layout;

    public LazyListScrollInfo(LazyIntValue layout) {
        this.layout = layout;
    }

    @Override
    public final int totalItemsCount() {
        return layout.count();
    }

    @Override
    public final int firstVisibleItemIndex() {
        // Clamped to the last index, e.g. count 5 with a first visible index of 7 gives 4.
        return Math.min(layout.count() - 1, ((IntOffset) CollectionOps.first(this.layout.layoutInfo().visibleItems)).index);
    }

    @Override
    public final int itemsPerPage() {
        if (layout.layoutInfo().visibleItems.size() == 0) {
            return 0;
        }

        // Items per page is the viewport size divided by one item plus its spacing, floored: 1000
        // / (90 + 10) = 10; a zero extent or a quotient below 1 gives 1.
        int viewportSize = SharedHelpers.toIntOffset(layout.layoutInfo());
        int itemExtent = layout.layoutInfo().itemSize + layout.layoutInfo().itemSpacing;
        if (itemExtent != 0) {
            int count = viewportSize / itemExtent;
            if (count >= 1) {
                return count;
            }
        }

        return 1;
    }

    @Override
    public final boolean hasVisibleItems() {
        return layout.layoutInfo().visibleItems.isEmpty() ^ true;
    }

    @Override
    public final int firstVisibleOffset() {
        // Negative offsets are reported as 0.
        return Math.max(0, layout.firstOffset);
    }
}
