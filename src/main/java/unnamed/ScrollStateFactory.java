package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Box's measure policy (BoxKt.maybeCachedBoxMeasurePolicy: content alignment, whether the minimum
 * constraints pass to the children) under the holder name the inlined Boxes read it from, as a
 * BoxMeasurePolicy (the package's ScrollState, the type those Boxes hold it by).
 */
public final class ScrollStateFactory {
    private ScrollStateFactory() {
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    /** The same for the app's horizontal bias at the top (the settings dialogs' preview box, ErrorMessageContent2). */
    public static LayoutPolicy create(HorizontalBias alignment, boolean propagateMinConstraints) {
        return ScrollStateHelper.measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy rememberScrollState(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy remember(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
