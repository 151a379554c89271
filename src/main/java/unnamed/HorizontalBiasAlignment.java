/*
 * Places content horizontally by a bias: -1 puts it at the start of the free space, 0 centres it
 * and 1 puts it at the end, and the layout direction is ignored. Equality, hashing and printing
 * use the bias alone.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBiasAlignment implements IntCombiner {
    public final float bias;

    public HorizontalBiasAlignment(float f) {
        this.bias = f;
    }

    @Override
    public final int compute(int size, int space, LayoutDirection layoutDirection) {
        // Example: size 20 in space 100 gives round((bias + 1) * 40), which is 0 for bias -1, 40
        // for bias 0 and 80 for bias 1. Content wider than the space gets a negative offset.
        return Math.round((this.bias + 1.0f) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBiasAlignment)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.bias, ((HorizontalBiasAlignment) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatFloat("Horizontal(bias=", this.bias, ")");
    }
}
