package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * BiasAlignment.Horizontal under the name the callers use: -1 start, 0 center, 1 end (mirrored
 * right to left).
 */
public final class HorizontalBias implements Alignment.Horizontal {
    public final float bias;
    private final BiasAlignment.Horizontal alignment;

    public HorizontalBias(float bias) {
        this.bias = bias;
        this.alignment = new BiasAlignment.Horizontal(bias);
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalBias && ((HorizontalBias) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
