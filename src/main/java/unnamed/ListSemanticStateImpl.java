package unnamed;

import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.ui.semantics.CollectionInfo;
import kotlin.coroutines.Continuation;

/** foundation's semantic state of a lazy list (LazyLayoutSemanticState(state, isVertical)); it hands every call on. */
public final class ListSemanticStateImpl implements ListSemanticState {
    private final LazyLayoutSemanticState target;

    public ListSemanticStateImpl(ListScrollState state, boolean isVertical) {
        this.target = LazyLayoutSemanticStateKt.LazyLayoutSemanticState(state.state, isVertical);
    }

    @Override
    public int getViewport() {
        return target.getViewport();
    }

    @Override
    public int getContentPadding() {
        return target.getContentPadding();
    }

    @Override
    public float getScrollOffset() {
        return target.getScrollOffset();
    }

    @Override
    public float getMaxScrollOffset() {
        return target.getMaxScrollOffset();
    }

    @Override
    public CollectionInfo collectionInfo() {
        return target.collectionInfo();
    }

    @Override
    public Object scrollToItem(int index, Continuation continuation) {
        return target.scrollToItem(index, continuation);
    }
}
