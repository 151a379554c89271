/*
 * Adapts a pager's state to MeasuredSource. Sizes come from its layout info, the grid shape from
 * pageCount, and measure scrolls to the given page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AxisMetrics implements MeasuredSource {
    public final PagingStateImpl axis;
    public final boolean reversed;

    public AxisMetrics(PagingStateImpl axis, boolean reversed) {
        this.axis = axis;
        this.reversed = reversed;
    }

    @Override
    public final int getWidth() {
        PagingState state = this.axis;
        // viewportSize packs two 32-bit values into one long. Vertical orientation takes the low
        // half; any other orientation takes the high half.
        if (state.layoutInfo().orientation == Orientation.Vertical) {
            return (int) (state.layoutInfo().viewportSize() & 4294967295L);
        }
        return (int) (state.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float getScale() {
        return Encoder.scrollOffset(this.axis);
    }

    @Override
    public final int getHeight() {
        PagingState state = this.axis;
        // Span of the laid-out content: endOffset minus startOffset.
        return -state.layoutInfo().startOffset + state.layoutInfo().endOffset;
    }

    @Override
    public final float getDensity() {
        return LazyLayoutUtils.itemOffset(this.axis.layoutInfo(), this.axis.pageCount());
    }

    @Override
    public final CollectionDimensions getMetrics() {
        // reversed puts the page count first, giving pageCount x 1 instead of 1 x pageCount.
        return this.reversed ? new CollectionDimensions(this.axis.pageCount(), 1) : new CollectionDimensions(1, this.axis.pageCount());
    }

    @Override
    public final Object measure(int i, CoroutineTask3 coroutineTask3) {
        Object result = PagingState.scrollToPage(this.axis, i, coroutineTask3);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
