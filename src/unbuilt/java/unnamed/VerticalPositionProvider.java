/*
 * Computes a popup's horizontal start: the point anchorAlignment picks across the anchor's width,
 * minus the point menuAlignment picks across the popup's width, plus a fixed offset, measured from
 * the anchor's left edge.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public final class VerticalPositionProvider implements PositionProvider {
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;
    public final int offset;

    public VerticalPositionProvider(Alignment menuAlignment, Alignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int resolve(IntRect layoutScope, long windowSize, int popupWidth) {
        int width = layoutScope.width();
        int anchorX = anchorAlignment.align(0, width);
        int consumed = menuAlignment.align(0, popupWidth);
        // Example: left 100, width 200, anchorX 200, popup width 80 giving consumed 80, offset 8
        // gives 100 + 200 - 80 + 8 = 228.
        int start = layoutScope.left + anchorX + (-consumed) + offset;
        return start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalPositionProvider that)) {
            return false;
        }
        // Two providers are equal only when both alignments and the offset match.
        return menuAlignment.equals(that.menuAlignment)
                && anchorAlignment.equals(that.anchorAlignment)
                && offset == that.offset;
    }

    @Override
    public final int hashCode() {
        // Alignments are hashed by their bias alone, so alignments that compare equal need equal
        // bias for equal providers to hash alike.
        int hash = Float.hashCode(menuAlignment.bias);
        hash = (31 * hash) + Float.hashCode(anchorAlignment.bias);
        return (31 * hash) + offset;
    }

    @Override
    public final String toString() {
        return "Vertical(menuAlignment="
                + menuAlignment
                + ", anchorAlignment="
                + anchorAlignment
                + ", offset="
                + offset
                + ')';
    }
}
