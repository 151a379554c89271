/*
 * Puts two kinds of scroll source behind one interface: tag 0 reads a ScrollState's visible items
 * and bounds, any other tag a ScrollDelegate's bounds, anchors, padding and scale. toOffset and
 * setPosition use the bound and index getters, so the tag must match the source's type or the
 * casts fail. transform forwards to delegate for every tag.
 */
package unnamed;

import java.util.List;

public final class ScrollStateAdapter implements FloatUnaryFunction {
    public final byte tag;
    public final ValueSource2 source;
    public final FloatUnaryFunction delegate;

    public ScrollStateAdapter(FloatUnaryFunction f, ValueSource2 e, byte b) {
        this.tag = b;
        this.source = e;
        this.delegate = f;
    }

    public final int getEndBound() {
        switch (this.tag) {
            case 0:
                return ((IndexHolder) ((ScrollState) this.source).bounds.end).getValue();
            default:
                return ((ScrollDelegate) this.source).endBound;
        }
    }

    public final int getLastIndex() {
        byte b = this.tag;
        ValueSource2 e = this.source;
        switch (b) {
            case 0:
                // Index of the last visible item, or 0 when nothing is visible.
                ScrollItemInfo last = (ScrollItemInfo) CollectionsKt.lastOrNull(((ScrollState) e).getInfo().visibleItems);
                return last != null ? last.index : 0;
            default:
                // Other tags use the index of the first anchor in the delegate's current layout.
                return ((ScrollAnchor) CollectionsKt.first(((ScrollDelegate) e).currentLayout().anchors)).index;
        }
    }

    public final int getStartBound() {
        switch (this.tag) {
            case 0:
                return ((IndexHolder) ((ScrollState) this.source).bounds.start).getValue();
            default:
                return ((ScrollDelegate) this.source).startBound;
        }
    }

    @Override
    public final float transform(float f) {
        switch (this.tag) {
            case 0:
                return this.delegate.transform(f);
            default:
                return this.delegate.transform(f);
        }
    }

    /**
     * Maps an item index to a pixel offset, measured from the visible items for tag 0 and from the
     * delegate's scale and padding otherwise.
     */
    public final int toOffset(int i) {
        byte b = this.tag;
        ValueSource2 e = this.source;
        switch (b) {
            case 0:
                ScrollLayoutInfo layoutInfo = ((ScrollState) e).getInfo();
                // With no visible items there is nothing to measure from, so the offset is 0.
                if (layoutInfo.visibleItems.isEmpty()) {
                    return 0;
                }
                int startBound = getStartBound();
                // Outside the visible range the offset is estimated from the average item size: i
                // 20, start bound 5, average 40 and end bound 10 give (20 - 5) * 40 - 10 = 590.
                if (i > getLastIndex() || startBound > i) {
                    int averageSize = MutableStateFactory.averageSize(layoutInfo);
                    int index = i - getStartBound();
                    return (index * averageSize) - getEndBound();
                }
                List items = layoutInfo.visibleItems;
                int size = items.size();
                int position = 0;
                Object found;
                // Linear search for the visible item with index i; an index inside the range but
                // missing from the list gives offset 0.
                while (true) {
                    if (position >= size) {
                        found = null;
                        break;
                    }
                    found = items.get(position);
                    if (((ScrollItemInfo) found).index == i) {
                        break;
                    }
                    position++;
                }
                ScrollItemInfo data = (ScrollItemInfo) found;
                return data != null ? data.offset : 0;
            default:
                ScrollDelegate scrollDelegate = (ScrollDelegate) e;
                int value = i - scrollDelegate.layoutInfo.startPadding.getValue();
                // Scales the distance from the start padding and subtracts the scaled end padding,
                // then rounds: scale 2, i 30, start padding 10 and end padding 5 give round(2 * 20
                // - 5 * 2) = 30.
                int rounded = SizeConvertKt.roundToInt(scrollDelegate.getScale() * value - scrollDelegate.layoutInfo.endPadding.getValue() * scrollDelegate.getScale() + 0.0f);
                // The target offset is clamped to [minOffset, maxOffset] and the actual move
                // returned: current offset 100, delta 30 and maxOffset 120 give 120 - 100 = 20.
                return (int) (MathUtils.clamp(Encoder.getScrollOffset(scrollDelegate) + rounded, scrollDelegate.minOffset, scrollDelegate.maxOffset) - Encoder.getScrollOffset(scrollDelegate));
        }
    }

    public final void setPosition(int i) {
        switch (this.tag) {
            case 0:
                ((ScrollState) this.source).scrollTo(i);
                return;
            default:
                ScrollDelegate scrollDelegate = (ScrollDelegate) this.source;
                float scale = scrollDelegate.getScale();
                // The scale check keeps a zero scale from being used as a divisor.
                scrollDelegate.scrollTo(i, scale != 0.0f ? 0.0f / scale : 0.0f, true);
                return;
        }
    }
}
