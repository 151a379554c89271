/*
 * Keeps a scroll anchor offset that brings a target rectangle into view along one orientation.
 * updateVisibleRect records the scroll range. When the rectangle's origin has moved, it shifts the
 * anchor just far enough to show the rectangle's leading or trailing edge. Finally it clamps the
 * anchor into the range.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ScrollCoordinator {
    public static final StateMapper MAPPER = m04.T(new MappingLambda((byte) 1), new FactoryLambda((byte) 19));
    public final ConnectionInfo anchorOffset;
    public final ConnectionInfo scrollDelta;
    public final ParcelableMutableInt itemIndex;
    public Event2 visibleRect;
    public long lastInteractionTime;
    public final ak5 layoutInfo;

    public ScrollCoordinator(Orientation orientation, float initialOffset) {
        this.anchorOffset = new ConnectionInfo(initialOffset);
        this.scrollDelta = new ConnectionInfo(0.0f);
        this.itemIndex = new ParcelableMutableInt(0);
        this.visibleRect = Event2.EMPTY;
        this.lastInteractionTime = SelectionEquality.UNSET;
        StatePolicy policy = StatePolicy.DEFAULT;
        this.layoutInfo = new ak5(orientation, policy);
    }

    public final void updateVisibleRect(Orientation orientation, Event2 bounds, int scrollX, int scrollY) {
        // Used below as the upper bound of the clamp. coerceIn throws IllegalArgumentException
        // when this is negative, so scrollY must be at least scrollX.
        float scrollDiff = (float) (scrollY - scrollX);
        this.scrollDelta.setValue(scrollDiff);
        float start = bounds.left;
        float end = bounds.top;
        Event2 currentRect = this.visibleRect;
        // Re-anchoring happens only when left or top changed. A rect that differs only in right or
        // bottom keeps its anchor, though the clamp below still applies.
        if (!(start == currentRect.left && end == currentRect.top)) {
            float newPos;
            boolean vertical = orientation == Orientation.Vertical;
            // Vertical mode uses top and bottom as the rectangle's edges, and horizontal mode uses
            // left and right.
            if (vertical) {
                start = end;
            }
            if (vertical) {
                newPos = bounds.bottom;
            } else {
                newPos = bounds.right;
            }
            float oldPos = this.anchorOffset.getValue();
            // scrollX serves as the visible extent along the axis.
            float visibleSize = (float) scrollX;
            float delta;
            // This aligns the trailing edge: with an anchor of 0, a size of 100 and a bottom at
            // 180, the delta is 80. An item larger than the view that starts before the anchor
            // also aligns to its end.
            if (newPos > oldPos + visibleSize || (start < oldPos && newPos - start > visibleSize)) {
                delta = newPos - (oldPos + visibleSize);
            } else if (start < oldPos && newPos - start <= visibleSize) {
                delta = start - oldPos;
            } else {
                delta = 0.0f;
            }
            this.anchorOffset.setValue(this.anchorOffset.getValue() + delta);
            this.visibleRect = bounds;
        }
        // The anchor is clamped into 0..scrollDiff on every call, even when the rect did not move.
        this.anchorOffset.setValue(RangesKt.coerceIn(this.anchorOffset.getValue(), 0.0f, scrollDiff));
        this.itemIndex.setValue(scrollX);
    }
}
