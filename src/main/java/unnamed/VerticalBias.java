package unnamed;

import androidx.compose.ui.BiasAlignment;

/**
 * BiasAlignment.Vertical under the name the callers use: -1 top, 0 center, 1 bottom.
 */
public final class VerticalBias implements VerticalAlignment, VerticalAlign {
    public final float bias;
    private final BiasAlignment.Vertical alignment;

    public VerticalBias(float bias) {
        this.bias = bias;
        this.alignment = new BiasAlignment.Vertical(bias);
    }

    @Override
    public int align(int size, int space) {
        return alignment.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalBias && ((VerticalBias) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
