package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * foundation's spaced arrangement (spacedBy with an alignment) under the name the keys screen's
 * badge rows build it by; it hands on to the build's copy, SpacedArrangement.
 */
public final class Composable5 implements SpacingProvider, ArrangementStrategy {
    private final SpacedArrangement target;

    public Composable5(float spacing, boolean rtlMirror, IndexResolver alignment) {
        this.target = new SpacedArrangement(spacing, rtlMirror, alignment);
    }

    @Override
    public float getSpacing() {
        return this.target.getSpacing();
    }

    @Override
    public void arrangeLtr(DensityConverter density, int totalSize, int[] sizes, int[] result) {
        this.target.arrangeLtr(density, totalSize, sizes, result);
    }

    @Override
    public void arrange(DensityConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        this.target.arrange(density, totalSize, sizes, layoutDirection, outPositions);
    }

    @Override
    public String toString() {
        return this.target.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Composable5 && this.target.equals(((Composable5) obj).target);
    }

    @Override
    public int hashCode() {
        return this.target.hashCode();
    }
}
