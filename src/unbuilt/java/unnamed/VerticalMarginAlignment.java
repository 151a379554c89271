/*
 * Computes a vertical offset for content inside an extent, keeping a margin from each edge.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public final class VerticalMarginAlignment implements IndexResolver2 {
    public final VerticalBias alignment;
    public final int margin;

    public VerticalMarginAlignment(VerticalBias alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int resolve(IntRect scope, long size, int index) {
        // The extent is the low 32 bits of the packed size.
        int extent = (int) (size & 4294967295L);
        int margin = this.margin;
        // index is used as the content size. When it does not fit between both margins, the
        // content is centered; otherwise the alignment's offset is clamped between margin and
        // extent - margin - index. Example: extent 100, margin 10 and index 90 give round(5) = 5,
        // while index 30 keeps the offset within 10 to 60.
        return index >= extent - (margin * 2) ? Math.round(((extent - index) / 2.0f) * 1.0f) : MathUtils.clamp(this.alignment.align(index, extent), margin, (extent - margin) - index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VerticalMarginAlignment) && this.alignment.equals(((VerticalMarginAlignment) obj).alignment) && this.margin == ((VerticalMarginAlignment) obj).margin;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.bias) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Vertical(alignment=").append(this.alignment).append(", margin="), this.margin, ')');
    }
}
