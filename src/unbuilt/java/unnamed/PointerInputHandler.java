/*
 * Pointer input handler for a reorderable list that hands the gesture scope to
 * CoroutineUtils.detectDragGestures together with four callbacks built from its fields.
 * FlowLayoutAction gets the item index and list state, the two DelayedLaunchAction instances
 * differ only in their kind byte, and ReorderHandler gets the start and end listeners; all share
 * scrollState and gestureDetector.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int index;
    public final ReorderableListState state;
    public final IntProperty scrollState;
    public final ConnectionWrapper gestureDetector;
    public final CoroutineScope coroutineScope;
    public final DatabaseHolder dragState;
    public final SnapshotStateList offsetState;
    public final MapHolder startListener;
    public final MapHolder endListener;

    public PointerInputHandler(int index, ReorderableListState dragState, IntProperty scrollState, ConnectionWrapper gestureDetector, CoroutineScope coroutineScope, DatabaseHolder offsetState, SnapshotStateList sizeState, MapHolder startListener, MapHolder endListener) {
        this.index = index;
        // Constructor parameters land in differently named fields: dragState goes to state,
        // offsetState to dragState, and sizeState to offsetState.
        state = dragState;
        this.scrollState = scrollState;
        this.gestureDetector = gestureDetector;
        this.coroutineScope = coroutineScope;
        this.dragState = offsetState;
        this.offsetState = sizeState;
        this.startListener = startListener;
        this.endListener = endListener;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result = CoroutineUtils.detectDragGestures(pointerInputScope, new FlowLayoutAction(this.index, this.state, this.scrollState, this.gestureDetector), new DelayedLaunchAction(this.coroutineScope, this.scrollState, this.gestureDetector, this.dragState, this.offsetState, (byte) 0), new DelayedLaunchAction(this.coroutineScope, this.scrollState, this.gestureDetector, this.dragState, this.offsetState, (byte) 1), new ReorderHandler(this.startListener, this.endListener, this.offsetState, this.state, this.gestureDetector, this.scrollState, (byte) 0), continuation);
        // COROUTINE_SUSPENDED is passed back untouched so the caller suspends; a completed result
        // is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitHolder.INSTANCE;
    }
}
