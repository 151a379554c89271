package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Box's measure policy under the holder name the connection screen's Boxes read it from
 * ({@code SpringSpecs.boxPolicy(alignment, propagateMinConstraints)}, a {@link BoxMeasurePolicy}).
 * The waiting SpringSpecs.java and SpringSpecs2.java are other classes.
 */
public final class SpringSpecs {
    private SpringSpecs() {
    }

    public static BoxMeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
