/*
 * Exposes a Compose PaddingValues through IntrinsicSizeProvider, turning each side from dp into a
 * rounded pixel count with the given DensityConverter. The two plain methods read the top and
 * bottom sides, which need no direction. The two WithConstraint methods read right and left,
 * resolved for the given LayoutDirection. Equality and the hash follow the wrapped PaddingValues
 * alone.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesImpl implements IntrinsicSizeProvider {
    public final PaddingValues paddingValues;
    public PaddingValuesImpl(PaddingValues paddingValues) {
        this.paddingValues = paddingValues;
    }

    @Override
    public int minWidth(DensityConverter density) {
        return density.dpToRoundedPx(this.paddingValues.top());
    }

    @Override
    public int minWidthWithConstraint(DensityConverter density, LayoutDirection layoutDirection) {
        return density.dpToRoundedPx(this.paddingValues.right(layoutDirection));
    }

    @Override
    public int maxWidth(DensityConverter density) {
        return density.dpToRoundedPx(this.paddingValues.bottom());
    }

    @Override
    public int maxWidthWithConstraint(DensityConverter density, LayoutDirection layoutDirection) {
        return density.dpToRoundedPx(this.paddingValues.left(layoutDirection));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingValuesImpl)) {
            return false;
        }
        return Objects2.equal(((PaddingValuesImpl) other).paddingValues, this.paddingValues);
    }

    @Override
    public int hashCode() {
        return this.paddingValues.hashCode();
    }

    @Override
    public String toString() {
        // Prints left, top, right and bottom in that order, resolving left and right as
        // left-to-right, so the text never depends on layout direction.
        String left = Dp.format(this.paddingValues.left(LayoutDirection.Ltr));
        String top = Dp.format(this.paddingValues.top());
        String right = Dp.format(this.paddingValues.right(LayoutDirection.Ltr));
        String bottom = Dp.format(this.paddingValues.bottom());
        return Concat.finish(Concat.begin("PaddingValues(", left, ", ", top, ", "), right, ", ", bottom, ")");
    }

}
