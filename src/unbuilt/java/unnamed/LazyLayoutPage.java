/*
 * Describes a measured lazy-layout page. It forwards size, properties and the placement, alignment
 * and ruler callbacks to a wrapped ResizableItem, and it carries the page's items, header and
 * footer items, viewport bounds and scroll state. withScrollDelta tries to apply a small scroll by
 * shifting the items already measured rather than measuring again. It returns a new page that
 * shares the same item lists, or null when the shift cannot be made in place. getPackedSize packs
 * the wrapped item's width and height into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

public final class LazyLayoutPage implements ResizableItem {
    public final int $currentIndex;
    public final CoroutineScope $coroutineScope;
    public final MeasuredPage $footerItem;
    public final List $footerItems;
    public final DensityConverter $getParentData;
    public final MeasuredPage $headerItem;
    public final List $headerItems;
    public final int $laneCount;
    public final boolean $pinned;
    public final long $placementAnimator;
    public final boolean $reverseLayout;
    public final float $scrollOffset;
    public final Orientation $orientation;
    public final List $pageItems;
    public final CryptoKind $pageSize;
    public final int $viewportEndOffset;
    public final int $viewportStartOffset;
    public final ResizableItem $wrapped;
    public final int index;
    public final int maxForwardIndex;
    public final int maxOffset;

    public LazyLayoutPage(int i, int i2, int i3, int i4, int i5, int i6, CryptoKind cryptoKind, ResizableItem resizableItem, CoroutineScope coroutineScope2, DensityConverter densityConverter, long j) {
        // Builds a page with no items, Horizontal orientation, no header or footer, zero scroll
        // offset, current index 0, not pinned and not reversed. withScrollDelta always returns
        // null for such a page because its item list is empty.
        this(EmptyList.INSTANCE, i, i2, i3, Orientation.Horizontal, i4, i5, i6, null, null, 0.0f, 0, false, cryptoKind, resizableItem, false, EmptyList.INSTANCE, EmptyList.INSTANCE, coroutineScope2, densityConverter, j);
    }

    @Override // unnamed.ResizableItem
    public final int getHeight() {
        return this.$wrapped.getHeight();
    }

    @Override // unnamed.ResizableItem
    public final Map getProperties() {
        return this.$wrapped.getProperties();
    }

    @Override // unnamed.ResizableItem
    public final void placeChildren() {
        this.$wrapped.placeChildren();
    }

    @Override // unnamed.ResizableItem
    public final LayoutCallback getAlignmentCallback() {
        return this.$wrapped.getAlignmentCallback();
    }

    @Override // unnamed.ResizableItem
    public final Function2 getPlacementCallback() {
        return this.$wrapped.getPlacementCallback();
    }

    @Override // unnamed.ResizableItem
    public final LayoutCallback getRulerCallback() {
        return this.$wrapped.getRulerCallback();
    }

    @Override // unnamed.ResizableItem
    public final int getWidth() {
        return this.$wrapped.getWidth();
    }

    public LazyLayoutPage(List list, int i, int i2, int i3, Orientation orientation, int i4, int i5, int i6, MeasuredPage measuredPage, MeasuredPage measuredPage2, float f, int i7, boolean z, CryptoKind cryptoKind, ResizableItem resizableItem, boolean z2, List list2, List list3, CoroutineScope coroutineScope2, DensityConverter densityConverter, long j) {
        this.$pageItems = list;
        this.maxOffset = i;
        this.maxForwardIndex = i2;
        this.index = i3;
        this.$orientation = orientation;
        this.$viewportStartOffset = i4;
        this.$viewportEndOffset = i5;
        this.$laneCount = i6;
        this.$headerItem = measuredPage;
        this.$footerItem = measuredPage2;
        this.$scrollOffset = f;
        this.$currentIndex = i7;
        this.$pinned = z;
        this.$pageSize = cryptoKind;
        this.$wrapped = resizableItem;
        this.$reverseLayout = z2;
        this.$headerItems = list2;
        this.$footerItems = list3;
        this.$coroutineScope = coroutineScope2;
        this.$getParentData = densityConverter;
        this.$placementAnimator = j;
    }

    public final LazyLayoutPage withScrollDelta(int i) {
        // The index range used for the scroll is maxOffset plus maxForwardIndex; in this method
        // the local maxOffset means that sum, not the field.
        int maxOffset = this.maxOffset + this.maxForwardIndex;
        // A shift in place needs a forward layout with at least one item and a header item.
        if (this.$reverseLayout || this.$pageItems.isEmpty() || this.$headerItem == null) {
            return null;
        }
        // The new current index must stay in [0, range). For example, range 100, current index 50
        // and delta 10 give 40, which is accepted; a delta of 60 gives -10 and returns null.
        int i2 = this.$currentIndex - i;
        if (i2 < 0 || i2 >= maxOffset) {
            return null;
        }
        // Converts the delta to a fraction of the range (10 / 100 = 0.1) and subtracts it from the
        // scroll offset. A zero range gives a fraction of 0 rather than dividing by zero.
        float f = maxOffset != 0 ? (float) i / maxOffset : 0.0f;
        float f2 = this.$scrollOffset - f;
        // A footer item is also required, and the new offset must lie strictly between -0.5 and
        // 0.5. For example, 0.3 - 0.1 = 0.2 passes, while 0.3 - (-0.3) = 0.6 falls through to
        // null.
        if (this.$footerItem != null && !(f2 >= 0.5f) && !(f2 <= -0.5f)) {
            List list = this.$pageItems;
            MeasuredPage firstPage = (MeasuredPage) CollectionUtils.first(list);
            MeasuredPage lastPage = (MeasuredPage) CollectionUtils.last(list);
            // Room for a negative delta, based on the first and last item offsets, the range and
            // the two viewport edges; the delta's size must be below it.
            int minDistanceToViewport = Math.min(firstPage.offset + maxOffset - this.$viewportStartOffset, lastPage.offset + maxOffset - this.$viewportEndOffset);
            // Room for a positive delta: the smaller gap between each viewport edge and the first
            // or last item offset. With start 0, end 100, first offset -30 and last offset 80, the
            // room is min(30, 20) = 20, so a delta of 10 passes and 20 returns null.
            int minDistanceToViewport2 = Math.min(this.$viewportStartOffset - firstPage.offset, this.$viewportEndOffset - lastPage.offset);
            if (i < 0) {
                if (minDistanceToViewport <= -i) {
                    return null;
                }
            } else if (minDistanceToViewport2 <= i) {
                return null;
            }
            // The page, header and footer items are shifted in place. The new page receives these
            // same lists, so this page sees the shifted offsets too.
            List list2 = this.$pageItems;
            int size = list2.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((MeasuredPage) list2.get(i3)).applyScrollDelta(i);
            }
            List list3 = this.$headerItems;
            int size2 = list3.size();
            for (int i4 = 0; i4 < size2; i4++) {
                ((MeasuredPage) list3.get(i4)).applyScrollDelta(i);
            }
            List list4 = this.$footerItems;
            int size3 = list4.size();
            for (int i5 = 0; i5 < size3; i5++) {
                ((MeasuredPage) list4.get(i5)).applyScrollDelta(i);
            }
            // The result keeps every field except scroll offset, current index and pinned. Pinned
            // becomes true once any positive delta has been applied and then stays true.
            return new LazyLayoutPage(this.$pageItems, this.maxOffset, this.maxForwardIndex, this.index, this.$orientation, this.$viewportStartOffset, this.$viewportEndOffset, this.$laneCount, this.$headerItem, this.$footerItem, f2, i2, this.$pinned || i > 0, this.$pageSize, this.$wrapped, this.$reverseLayout, this.$headerItems, this.$footerItems, this.$coroutineScope, this.$getParentData, this.$placementAnimator);
        }
        return null;
    }

    public final long getPackedSize() {
        ResizableItem resizableItem = this.$wrapped;
        // Width goes in the high 32 bits and height in the low 32 bits. Each is masked first so a
        // negative int cannot spill into the other half; width 3 and height 5 give
        // 0x0000000300000005.
        return (resizableItem.getHeight() & 4294967295L) | ((resizableItem.getWidth() & 4294967295L) << 32);
    }
}
