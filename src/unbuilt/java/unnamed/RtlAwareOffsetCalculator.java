/*
 * Wraps another OffsetCalculator and turns its result into a page-aligned offset. It uses a paged
 * state's current offset, its page size and a direction flag, mirroring the offset for
 * right-to-left horizontal layouts. When the delegate result is zero or the visibility test fails,
 * it returns a clamped one-page adjustment. Otherwise it steps by whole pages until it passes the
 * delegate result.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import java.util.Map;

public final class RtlAwareOffsetCalculator implements OffsetCalculator {
    public final LayoutDirection layoutDirection;
    public final OffsetCalculator delegate;
    public final LazyIntValue state;

    public RtlAwareOffsetCalculator(LazyIntValue scrollState, OffsetCalculator delegate, LayoutDirection direction) {
        this.state = scrollState;
        this.delegate = delegate;
        this.layoutDirection = direction;
    }

    @Override
    public final float offset(float itemIndex, float itemSize, float scrollOffset) {
        PageState state = this.state;
        MutableState directionFlag = state.directionFlag;
        float delegateResult = delegate.offset(itemIndex, itemSize, scrollOffset);
        boolean completelyVisible = false;
        // The visibility test depends on the sign of itemIndex: a positive index compares the far
        // edge with scrollOffset, any other index compares it with 1.
        if (itemIndex > 0.0F) {
            if (itemIndex + itemSize > scrollOffset) {
                completelyVisible = true;
            }
        } else {
            Map defaults = SharedMaps.DEFAULTS;
            if (itemIndex + itemSize <= 1.0F) {
                completelyVisible = true;
            }
        }
        float absResult = Math.abs(delegateResult);
        if (absResult == 0.0F || !completelyVisible) {
            // currentOffset is integral, so this returns 0 only when it is exactly 0.
            if (Math.abs(state.currentOffset) < 1e-06) {
                return 0.0F;
            }
            int stateOffset;
            // Right-to-left horizontal layouts measure from the other side. For example, pageSize
            // 100 and currentOffset 30 give 70.
            if (this.layoutDirection == LayoutDirection.Rtl && state.layoutInfo().orientation == Orientation.Horizontal) {
                int negatedOffset = -state.currentOffset;
                stateOffset = state.pageSize() + negatedOffset;
            } else {
                stateOffset = state.currentOffset;
            }
            float offset2 = stateOffset * -1.0F;
            // In RTL horizontal layouts the flag's meaning is inverted.
            if (this.layoutDirection == LayoutDirection.Rtl && state.layoutInfo().orientation == Orientation.Horizontal) {
                if (!(Boolean) directionFlag.getValue()) {
                    offset2 += (float) state.pageSize();
                }
            } else if ((Boolean) directionFlag.getValue()) {
                offset2 += (float) state.pageSize();
            }
            // Example: left-to-right, currentOffset 30, flag set, pageSize 100 gives -30 + 100 =
            // 70, which is clamped to 50 if scrollOffset is 50.
            return MathUtils.coerceIn(offset2, -scrollOffset, scrollOffset);
        }
        int stateOffset;
        if (this.layoutDirection == LayoutDirection.Rtl && state.layoutInfo().orientation == Orientation.Horizontal) {
            int negatedOffset = -state.currentOffset;
            stateOffset = state.pageSize() + negatedOffset;
        } else {
            stateOffset = state.currentOffset;
        }
        float offset;
        // Steps away from -stateOffset by pageSize until it passes the delegate result. For
        // example, offset -30, pageSize 100 and delegate 150 go to 70, then 170.
        for (offset = stateOffset * -1.0F; delegateResult > 0.0F && offset < delegateResult; offset += (float) state.pageSize()) {}
        for (; delegateResult < 0.0F && offset > delegateResult; offset -= (float) state.pageSize()) {}
        return offset;
    }
}
