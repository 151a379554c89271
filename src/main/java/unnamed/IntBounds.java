package unnamed;

import androidx.compose.ui.unit.IntRect;

/** ui's IntRect (final) with its edges as the fields the callers read. */
public final class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static IntBounds of(IntRect rect) {
        return new IntBounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
