package unnamed;

import androidx.compose.foundation.lazy.LazyListBeyondBoundsState;

/** foundation's beyond-bounds state of a lazy list (LazyListBeyondBoundsState, no extra items). */
public final class ListScrollAdapter {
    public final LazyListBeyondBoundsState state;

    public ListScrollAdapter(ListScrollState state) {
        this.state = new LazyListBeyondBoundsState(state.state, 0);
    }
}
