/*
 * Adds a weight to a Modifier by chaining a SpacerDimension with fill set to true, after checking
 * that the weight is positive.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class WeightModifier implements ComposableHolder
{
    @Override
    public final Modifier weight(Modifier composed, final float weight) {
        // The negated comparison also catches NaN, so 0, negative values and NaN all reach
        // reportInvalidArgument.
        if (!(weight > 0.0)) {
            ArgumentChecks.reportInvalidArgument("invalid weight; must be greater than zero");
        }
        // Only positive infinity exceeds Float.MAX_VALUE, and it is capped to that value.
        if (weight > Float.MAX_VALUE) return composed.then(new SpacerDimension(Float.MAX_VALUE, true));
        return composed.then(new SpacerDimension(weight, true));
    }
}
