/*
 * Returns the given modifier chain extended with a SpacerDimension that carries the checked,
 * clamped weight and true.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class WeightModifierFactory implements ColumnScope2 {
    public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

    @Override // unnamed.ColumnScope2
    public final Modifier weight(Modifier modifierChain, float f) {
        // Written as !(f > 0) so that NaN, zero and negative weights all fail the check. Only
        // positive infinity exceeds Float.MAX_VALUE, so the next step clamps it to the largest
        // finite float.
        if (!(f > 0.0d)) {
            ErrorReporter.error("invalid weight; must be greater than zero");
        }
        if (f > Float.MAX_VALUE) {
            f = Float.MAX_VALUE;
        }
        return modifierChain.then(new SpacerDimension(f, true));
    }
}
