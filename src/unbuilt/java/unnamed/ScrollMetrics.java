/*
 * Presents a LazyListState as size and position figures. It gives the viewport extents, a scroll
 * offset estimated at 500 per item, a derived position value and a scroll-to-item call.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScrollMetrics implements MeasuredSource {
    public final LazyListState layout;
    public final boolean reversed;
    public final DerivedStateImpl position;

    public ScrollMetrics(LazyListState state, boolean z) {
        this.layout = state;
        this.reversed = z;
        // The derived state recomputes only when the layout values it reads change.
        this.position = ObjectPools.derived(new LayoutInfoLambda(state, (byte) 0));
    }


    @Override
    public final int getWidth() {
        LazyListState state = this.layout;
        int iL1;
        // viewportSize packs the width into the high 32 bits and the height into the low 32.
        // Vertical lists take the height and horizontal ones the width, so the result is always
        // the main-axis extent.
        if (state.layoutInfo().orientation == Orientation.Vertical) {
            iL1 = (int) (state.layoutInfo().viewportSize() & 4294967295L);
        } else {
            iL1 = (int) (state.layoutInfo().viewportSize() >> 32);
        }
        return iL1;
    }


    @Override
    public final float getScale() {
        LazyListState state = this.layout;
        // For example, index 3 with offset 120 gives 3 * 500 + 120 = 1620.
        return ((IndexHolder) state.scrollPosition.index).getIntValue() * 500
                + ((IndexHolder) state.scrollPosition.scrollOffset).getIntValue();
    }


    @Override
    public final int getHeight() {
        LazyListState state = this.layout;
        return -state.layoutInfo().viewportStartOffset + state.layoutInfo().viewportEndOffset;
    }


    @Override
    public final float getDensity() {
        LazyListState state = this.layout;
        float fG = (((IndexHolder) state.scrollPosition.index).getIntValue() * 500)
                + ((IndexHolder) state.scrollPosition.scrollOffset).getIntValue();
        // Adds 100 while more content lies ahead, so this value exceeds getScale's until the end
        // is reached.
        if (state.canScrollForward()) {
            return fG + 100.0f;
        }
        return fG;
    }


    @Override
    public final GridInfo getMetrics() {
        // When reversed, the position value comes first and 1 second; otherwise the order is
        // swapped.
        if (this.reversed) {
            return new GridInfo(((Number) this.position.getValue()).intValue(), 1);
        }
        return new GridInfo(1, ((Number) this.position.getValue()).intValue());
    }

    @Override
    public final Object measure(int i, CoroutineTask3 continuationImpl) {
        Object objJ = LazyListState.scrollToItem(this.layout, i, continuationImpl);
        // Returns Unit when scrolling finished without suspending. Otherwise it passes the
        // suspension marker up, so the caller suspends too.
        if (objJ != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return UnitHolder.INSTANCE;
        }
        return objJ;
    }
}
