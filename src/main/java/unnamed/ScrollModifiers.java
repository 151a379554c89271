package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollableAreaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

/** foundation's scrollable area (scrolling, overscroll and fling, with a bring-into-view spec) for the lazy list. */
public final class ScrollModifiers {
    public static Modifier scrollable(Modifier modifier, ListScrollState state, ScrollOrientation orientation, OverscrollSpec overscroll,
            boolean enabled, FlingSpec flingBehavior, MutableInteractionSource interactionSource, BeyondBoundsHandler bringIntoViewSpec) {
        return ScrollableAreaKt.scrollableArea(modifier, state.state, orientation.orientation(), overscroll, enabled, false, flingBehavior,
                interactionSource, bringIntoViewSpec);
    }

    /** foundation's rememberScrollState() (initial 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** foundation's Modifier.verticalScroll(state, enabled) (default fling, not reversed). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    private ScrollModifiers() {
    }
}
