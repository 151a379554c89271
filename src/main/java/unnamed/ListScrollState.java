package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;

/**
 * foundation's LazyListState (a final class) under the name UiUtils.AnimatedContainer takes: it holds
 * the library's state and gives the parts the lazy list reads as fields: the remeasurement and
 * await-first-layout modifiers (leading, trailing), the beyond-bounds info (alignment), the item
 * animator's modifier (contentPadding), the internal interaction source and the prefetch state.
 */
public final class ListScrollState {
    public final LazyListState state;
    public final Modifier leadingModifier;
    public final Modifier trailingModifier;
    public final LazyLayoutBeyondBoundsInfo alignment;
    public final Modifier contentPadding;
    public final MutableInteractionSource interactionSource;
    public final LazyLayoutPrefetchState prefetchState;

    public ListScrollState(LazyListState state) {
        this.state = state;
        this.leadingModifier = state.getRemeasurementModifier$foundation();
        this.trailingModifier = state.getAwaitLayoutModifier$foundation();
        this.alignment = state.getBeyondBoundsInfo$foundation();
        this.contentPadding = state.getItemAnimator$foundation().getModifier();
        this.interactionSource = state.getInternalInteractionSource$foundation();
        this.prefetchState = state.getPrefetchState$foundation();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListScrollState && ((ListScrollState) other).state == state;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}
