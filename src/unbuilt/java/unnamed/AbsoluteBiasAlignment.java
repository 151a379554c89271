/*
 * Places content horizontally by bias and pins it to the top, regardless of layout direction.
 * Sizes arrive packed in a long, width in the high 32 bits and height in the low 32. apply
 * subtracts the content size j from the container size j2 to get the free space and returns an
 * offset packed the same way.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AbsoluteBiasAlignment implements LongTriFunction {
    public final float bias;

    public AbsoluteBiasAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final long apply(long j, long j2, LayoutDirection layoutDirection) {
        int i = (int) (j2 >> 32);
        int i2 = (int) (j2 & 4294967295L);
        int i3 = (int) (j >> 32);
        // Packed (width, height) of the free space
        long j3 = (((long) (i - i3)) << 32) | ((i2 - ((int) (j & 4294967295L))) & 4294967295L);
        float f2 = (int) (j3 >> 32);
        float f3 = this.bias;
        // x = round((bias + 1) * freeWidth / 2). With 100 px free, bias -1 gives 0, 0 gives 50 and
        // 1 gives 100. The vertical term is multiplied by 0.0 for the fixed top placement, so y is
        // always 0.
        return (((long) Math.round((f3 + 1) * (f2 / 2.0f))) << 32) | (Math.round(0.0f * (((int) (j3 & 4294967295L)) / 2.0f)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AbsoluteBiasAlignment) {
                AbsoluteBiasAlignment absoluteBiasAlignment = (AbsoluteBiasAlignment) obj;
                // Equality and hashCode depend only on bias, since the vertical bias is always -1.
                if (Float.compare(this.bias, absoluteBiasAlignment.bias) == 0 && Float.compare(-1.0f, -1.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.bias) * 31);
    }

    public final String toString() {
        return CodeHelpers.concatFloat("BiasAbsoluteAlignment(horizontalBias=", this.bias, ", verticalBias=-1.0)");
    }
}
