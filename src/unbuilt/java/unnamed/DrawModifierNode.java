/*
 * Modifier node that handles bring-into-view requests. bringIntoView builds a cancel task and a
 * suspend task, passes them to Boxing.clampLong, and returns either the suspended marker or Unit.
 * findCachedLayout returns the callback's result moved into this node's local coordinates. It
 * returns null unless the node is attached, has been placed, the given coordinates are attached
 * and the callback returns non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DrawModifierNode extends ModifierNode implements BringIntoViewHandler, PlacementListener {
    public LayerHolder layer;
    /**
     * Set in onPlaced and never cleared here; findCachedLayout needs this flag as well as
     * isAttached().
     */
    public boolean attached;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(LayoutCoordinateHost lch) {
        attached = true;
    }

    @Override
    public final Object bringIntoView(final LayoutCoordinates constrains, final CallbackHolder callback, ContinuationImpl3 continuationImpl3) {
        TaskDispatcher2 onCancelled = new TaskDispatcher2(this, constrains, callback, (byte) 4);
        Object result = Boxing.clampLong(new SuspendTask4(this, constrains, callback, onCancelled, null, (byte) 2), continuationImpl3);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Event2 findCachedLayout(DrawModifierNode dmn, LayoutCoordinates constrains, CallbackHolder callback) {
        if (dmn.isAttached() && dmn.attached) {
            LayoutCoordinates coordinates = NodeCoordinates.requireCoordinates(dmn);
            LayoutCoordinates attachedChild = constrains.isAttached() ? constrains : null;
            if (attachedChild != null) {
                Event2 cachedLayout = (Event2) callback.invoke();
                if (cachedLayout != null)
                    return cachedLayout.translate(coordinates.localBoundsOf(attachedChild, false).topLeft());
            }
        }
        return null;
    }
}
