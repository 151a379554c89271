package unnamed;

import androidx.compose.foundation.ScrollableAreaKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

/** foundation's scrollable area (scrolling, overscroll and fling, with a bring-into-view spec) for the lazy list. */
public final class ScrollModifiers {
    public static Modifier scrollable(Modifier modifier, ListScrollState state, ScrollOrientation orientation, OverscrollSpec overscroll,
            boolean enabled, FlingSpec flingBehavior, MutableInteractionSource interactionSource, BeyondBoundsHandler bringIntoViewSpec) {
        return ScrollableAreaKt.scrollableArea(modifier, state.state, orientation.orientation(), overscroll, enabled, false, flingBehavior,
                interactionSource, bringIntoViewSpec);
    }

    private ScrollModifiers() {
    }
}
