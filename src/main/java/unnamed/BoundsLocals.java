package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;

/** foundation's LocalBringIntoViewSpec, read as BoundsInfo. */
public final class BoundsLocals {
    public static final CompositionKey localBoundsInfo = CompositionKey.alias(BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec(),
            spec -> spec == null ? null : new BoundsInfo((BringIntoViewSpec) spec));

    private BoundsLocals() {
    }
}
