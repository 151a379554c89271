/*
 * Mutable scroll state seeded from one starting index and breakpoint; isAnimating starts false and
 * pendingBreakpoint null.
 */
package unnamed;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;

public final class ScrollPosition {
    public final ScrollSpec activeChild;
    public final MutableFloatState activeReferenceBreakpoint;
    public final IndexHolder activeSceneIndex;
    public final IntCounter indexCounter;
    public boolean isAnimating;
    public Object pendingBreakpoint;

    public ScrollPosition(int i, float f, ScrollSpec scrollSpec) {
        this.activeChild = scrollSpec;
        this.activeSceneIndex = new IndexHolder(i);
        // Float snapshot state, so composables reading the breakpoint recompose when it changes.
        this.activeReferenceBreakpoint = PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        this.indexCounter = new IntCounter(i);
    }
}
