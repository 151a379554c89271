package unnamed;

import androidx.compose.ui.BiasAlignment;

/** Box's measure policy (Compose's maybeCachedBoxMeasurePolicy) under the name the pager's page box uses. */
public final class ScrollStateHelper {
    private ScrollStateHelper() {
    }

    /**
     * The policy of a Box whose content stands at the top, at the given horizontal bias (the page box passes
     * the start bias: Box's default TopStart); propagate passes the minimum constraints on to the content.
     */
    public static LayoutPolicy measurePolicy(HorizontalBias horizontal, boolean propagate) {
        return new LayoutPolicy(BoxPolicies.measurePolicy(new BiasAlignment(horizontal.bias, -1.0f), propagate));
    }
}
