package unnamed;

import androidx.compose.ui.layout.MultiContentMeasurePolicy;
import androidx.compose.ui.layout.MultiContentMeasurePolicyKt;

/**
 * The measure policy Compose's multi-content Layout makes of a MultiContentMeasurePolicy
 * (createMeasurePolicy), under the name ComposableSlot remembers it by and reads back as the
 * package's ScrollState (a {@link BoxLayout} over it).
 */
public final class MeasurePolicyHolder extends BoxLayout {
    public MeasurePolicyHolder(MultiContentMeasurePolicy policy) {
        super(MultiContentMeasurePolicyKt.createMeasurePolicy(policy));
    }
}
