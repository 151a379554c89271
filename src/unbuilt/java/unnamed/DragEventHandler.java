/*
 * Bridges Android view drag events to a DragNode. onDrag wraps each event and then dispatches on
 * its action. Start and end events first offer the event to dragNode and, if asked to continue,
 * pass it on through sg7.S. Location, enter and exit go straight to dragNode, and a drop returns
 * dragNode's own answer. dropTargets are notified after a start and cleared at the end.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventHandler implements View.OnDragListener, DragStateListener {

    public final DragNode dragNode;

    /**
     * Drop targets that are notified once a drag has started; cleared when the drag ends.
     */
    public final DropTargetList dropTargets;

    public final RootDragAndDropElement rootNode;

    public DragEventHandler() {
        DragNode node = new DragNode();
        node.packedState = 0L;
        this.dragNode = node;
        this.dropTargets = new DropTargetList(0);
        this.rootNode = new RootDragAndDropElement(this);
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        // One wrapper is built per event and shared by every branch that needs it.
        DragStartAction wrappedEvent = new DragStartAction(e, (byte) 4);
        int action = e.getAction();
        TraversalResult continueTraversal = TraversalResult.ContinueTraversal;
        DropTargetList dropTargets = this.dropTargets;
        DragNode dragNode = this.dragNode;
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED: {
                BitmapOptions accepted = new BitmapOptions();
                DispatchResult result = new DispatchResult(wrappedEvent, dragNode, accepted);
                // dragNode is tried first, and sg7.S is called with the same callback only when
                // that first call returns ContinueTraversal.
                if (result.invoke(dragNode) == continueTraversal) {
                    sg7.S(dragNode, result);
                }
                // This flag is read after the traversal and is returned. For a started event, true
                // tells Android that this view wants the drag events that follow.
                boolean value = accepted.element;
                // Targets hear about the start only after acceptance is settled, and that happens
                // whatever the result was.
                ElementIterator elementIterator = new ElementIterator(dropTargets);
                while (elementIterator.hasNext()) {
                    ((DragNode) elementIterator.next()).onDragStarted();
                }
                return value;
            }
            case DragEvent.ACTION_DRAG_LOCATION:
                dragNode.onDragLocation(wrappedEvent);
                // Android ignores the return value for location, enter, exit and end events.
                return false;
            case DragEvent.ACTION_DROP:
                // Only a drop passes dragNode's result back to Android.
                return dragNode.onDrop();
            case DragEvent.ACTION_DRAG_ENDED: {
                TraversalCallback endCallback = new TraversalCallback(wrappedEvent, (byte) 8);
                if (endCallback.invoke(dragNode) == continueTraversal) {
                    sg7.S(dragNode, endCallback);
                }
                // Cleared after the end traversal, so targets from this drag are not notified when
                // the next drag starts.
                dropTargets.clear();
                return false;
            }
            case DragEvent.ACTION_DRAG_ENTERED:
                dragNode.onDragEntered();
                return false;
            case DragEvent.ACTION_DRAG_EXITED:
                dragNode.onDragExited();
                return false;
            // Any other action is left unhandled and reports false.
            default:
                return false;
        }
    }
}
