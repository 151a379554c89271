/*
 * Places a row of item sizes along one axis with a fixed dp gap, writing each item's start offset
 * into an output array. Items are packed from the start, or from the end when the reversed flag is
 * set and the direction is right-to-left; leftover space is then given to the optional resolver,
 * whose result shifts every position.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public class SpacedArrangement implements SpacingProvider, ArrangementStrategy {
    public final float spacing;
    public final boolean reversed;
    public final IndexResolver spacer;
    public final float spacingValue;

    public SpacedArrangement(float f, boolean z, IndexResolver align) {
        this.spacing = f;
        this.reversed = z;
        this.spacer = align;
        this.spacingValue = f;
    }

    @Override
    public float getSpacing() {
        return this.spacingValue;
    }

    @Override
    public void arrangeLtr(DensityConverter density, int totalSize, int[] sizes, int[] result) {
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, result);
    }

    @Override
    public void arrange(DensityConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        int totalSize2;
        // With no items nothing is written.
        if (sizes.length == 0) {
            return;
        }
        int px = density.dpToRoundedPx(this.spacing);
        int mirrored = (this.reversed && layoutDirection == LayoutDirection.Rtl) ? 1 : 0;
        // Mirrored packing fills from the far end. With totalSize 100, sizes [20, 30] and 10 px
        // spacing, item 0 lands at 80, item 1 at 40, and the leftover is 40.
        if (mirrored != 0) {
            int size = sizes.length;
            int index = 0;
            int gap = 0;
            int outIndex = 0;
            while (index < size) {
                outPositions[outIndex] = Math.max(0, totalSize - sizes[index]);
                gap = Math.min(px, outPositions[outIndex]);
                totalSize = outPositions[outIndex] - gap;
                index++;
                outIndex++;
            }
            totalSize2 = totalSize + gap;
        } else {
            // Forward packing clamps each start so the item ends within totalSize and shrinks gaps
            // to the room left; the same example gives 0 and 30, and leftover 100 − (70 − 10) =
            // 40, excluding the trailing gap.
            int occupied = 0;
            int gap = 0;
            int outIndex = 0;
            for (int itemSize : sizes) {
                outPositions[outIndex] = Math.min(occupied, totalSize - itemSize);
                gap = Math.min(px, totalSize - outPositions[outIndex] - itemSize);
                occupied = outPositions[outIndex] + itemSize + gap;
                outIndex++;
            }
            totalSize2 = totalSize - (occupied - gap);
        }
        IndexResolver indexResolverBy = this.spacer;
        if (indexResolverBy != null && totalSize2 > 0) {
            int next = indexResolverBy.resolve(totalSize2, layoutDirection);
            // Mirrored items already sit at the end, so the offset is taken relative to the
            // leftover; a resolver returning 40 leaves them in place.
            if (mirrored != 0) {
                next -= totalSize2;
            }
            if (next != 0) {
                int length = outPositions.length;
                for (int i7 = 0; i7 < length; i7++) {
                    outPositions[i7] = outPositions[i7] + next;
                }
            }
        }
    }

    public String toString() {
        String str = this.reversed ? "" : "Absolute";
        String strFormat = Dp.format(this.spacing);
        return str + "Arrangement#" + ("spacedAligned(" + strFormat + ", " + this.spacer + ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedArrangement)) {
            return false;
        }
        SpacedArrangement spacedArrangement = (SpacedArrangement) obj;
        return Dp.equalsValue(this.spacing, spacedArrangement.spacing) && this.reversed == spacedArrangement.reversed && Objects2.areEqual(this.spacer, spacedArrangement.spacer);
    }

    public int hashCode() {
        return (((Float.hashCode(this.spacing) * 31) + Boolean.hashCode(this.reversed)) * 31) + (this.spacer == null ? 0 : this.spacer.hashCode());
    }
}
