/*
 * Scroll hooks for a paged lazy layout. While the page offset is not near zero, the first hook
 * clamps an x delta to one page's distance and runs it through the fling state's scale, returning
 * the consumed x packed with the unchanged y. The second hook cancels with a CancellationException
 * on one phase when x is non-zero. The third returns a copy of its range.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public final class ScrollDecayBehavior implements FrameClock {
    public final LazyIntValue state;
    public final LayoutDirection layoutDirection;

    public ScrollDecayBehavior(LazyIntValue lazyIntValue, LayoutDirection layoutDirection) {
        this.state = lazyIntValue;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long mixDuration(int i, long j) {
        LazyIntValue lazyIntValue = this.state;
        ScrollState scrollState = lazyIntValue.scrollState;
        // Only source 1, and only with a page offset beyond 1e-06 in size, consumes anything;
        // every other case returns 0.
        if (i == 1 && Math.abs(scrollState.offsetState.getFloatValue()) > 1e-06) {
            // j packs x in its high 32 bits and y in its low 32 bits, each as float bits.
            int x = (int) (j >> 32);
            if (Math.abs(Float.intBitsToFloat(x)) > 0.0f) {
                LazyLayoutPage page = lazyIntValue.getPage();
                float start = scrollState.offsetState.getFloatValue() * lazyIntValue.getScale();
                // end lies one full page, before plus after, from start in the direction opposite
                // the offset's sign: offset 0.2, scale 100 and page 500 give start 20 and end
                // -480.
                float end = (page.before + page.after) * -Math.signum(scrollState.offsetState.getFloatValue()) + start;
                // keep the lower bound first
                if (scrollState.offsetState.getFloatValue() > 0.0f) {
                    float tmp = start;
                    start = end;
                    end = tmp;
                }
                // Clamping keeps the delta inside that range; in the example, after the swap the
                // range is -480..20 and an x of -600 becomes -480.
                float fCoerceIn = MathUtils.clamp(Float.intBitsToFloat(x), start, end);
                ScrollState2 scrollState2 = lazyIntValue.flingState;
                // Right-to-left layouts scale the delta as is, while left-to-right ones negate it
                // before and after scaling.
                float consumed = this.layoutDirection == LayoutDirection.Rtl
                        ? scrollState2.scale(fCoerceIn)
                        : -scrollState2.scale(-fCoerceIn);
                float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
                // Repacks the consumed x with the original y into the same two-float layout as j.
                return (long) Float.floatToRawIntBits(consumed) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            }
        }
        return 0L;
    }

    @Override
    public final long offsetTime(long j, int i, long j2) {
        // Phase 2 with a non-zero x component in j2 ends the scroll by throwing instead of
        // returning.
        if (i == 2 && Float.intBitsToFloat((int) (j2 >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }

    @Override
    public final Object awaitRange(long j, long range, Continuation continuation) {
        // The result wraps a copy of the incoming range; the first argument is not used.
        long copy = OffsetValue.copy$default(range, 0.0f, 0.0f, 1);
        return new OffsetValue(copy);
    }
}
