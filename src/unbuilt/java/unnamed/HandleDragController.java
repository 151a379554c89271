/*
 * Moves the insert cursor or one end of a selection in an editor while a handle is dragged.
 * updateHandleDrag turns the touch point into scrolled content coordinates and hit-tests a line
 * and column from it. Depending on mode, it then moves the cursor or extends the selection from
 * the fixed opposite end. When a selection end is dragged past the other end, and the two handles'
 * bounds do not intersect, the controllers trade roles. This controller's mode flips, the owner's
 * active handle and its leftDrag and rightDrag references swap, and the range is reordered.
 * updateHandleDrag needs owner to be a DragOwner, which only the last constructor sets.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

public final class HandleDragController {
    public byte mode;
    public final Object owner;

    public HandleDragController(int mode, Object owner) {
        // The int mode is narrowed to a byte, so only its low eight bits are kept.
        this.mode = (byte) mode;
        this.owner = owner;
    }

    public HandleDragController(DragHandle activeDragHandle, DragHandle handleInputState) {
        this.mode = 62;
        this.owner = new DragHandle[]{activeDragHandle, handleInputState};
    }

    public HandleDragController(int mode, DragHandle handleInputState) {
        this.mode = (byte) mode;
        this.owner = new DragHandle[]{handleInputState};
    }

    public HandleDragController(DragOwner dragOwner, int initialMode) {
        this.owner = dragOwner;
        this.mode = (byte) initialMode;
    }

    // Mode 0 drags the insert handle, mode 1 the left selection handle, mode 2 the right one.
    public void updateHandleDrag(MotionEvent motionEvent) {
        HandleDescriptor handleDescriptor;
        DragOwner dragOwner = (DragOwner) this.owner;
        ScrollState scrollState = dragOwner.scroll;
        EditorView editorView = dragOwner.editor;
        int startMode = this.mode;
        // Mode 1 uses the left handle and mode 2 the right one; every other mode uses the insert
        // handle.
        if (startMode != 1) {
            handleDescriptor = startMode != 2 ? editorView.getInsertHandleDescriptor() : editorView.getRightHandleDescriptor();
        } else {
            handleDescriptor = editorView.getLeftHandleDescriptor();
        }
        // The opposite handle is the right one for mode 1 and the left one for every other mode,
        // mode 0 included.
        HandleDescriptor oppositeDescriptor = this.mode == 1 ? editorView.getRightHandleDescriptor() : editorView.getLeftHandleDescriptor();
        float currX = scrollState.scroller.getCurrX() + motionEvent.getX();
        // The x offset depends on the handle kind: with width 40 and currX 100, kind 0 tests 100,
        // kind 1 tests 140, and any other kind tests 60.
        float handleX = ((handleDescriptor.kind == 0 ? 0.0f : handleDescriptor.bounds.width()) * (handleDescriptor.kind == 1 ? 1 : -1)) + currX;
        float currY = scrollState.scroller.getCurrY();
        RectF rectF = handleDescriptor.bounds;
        // The test point is raised by the handle's height, so the row above the handle is the one
        // hit.
        float touchY = (currY + motionEvent.getY()) - rectF.height();
        // hitTest packs the line into the high 32 bits and the column into the low 32 bits.
        int line = (int) (editorView.layout.hitTest(0.0f - editorView.getTextStartX(), touchY) >> 32);
        // The row comes from a hit at the text's left edge; a row outside 0 to getLineCount()-1
        // ends the drag step with no change.
        if (line < 0 || line >= editorView.getLineCount()) {
            return;
        }
        int column = (int) (editorView.layout.hitTest(handleX - editorView.getTextStartX(), touchY) & 4294967295L);
        // For mode 2 the dragged end is the cursor's end and the fixed end is its start; every
        // other mode drags the start.
        int handleLine = (this.mode == 2 ? editorView.getCursor().end : editorView.getCursor().start).line;
        int handleColumn = (this.mode == 2 ? editorView.getCursor().end : editorView.getCursor().start).column;
        int otherLine = (this.mode == 2 ? editorView.getCursor().start : editorView.getCursor().end).line;
        int otherColumn = (this.mode == 2 ? editorView.getCursor().start : editorView.getCursor().end).column;
        // Nothing happens when the hit equals the dragged end's current position.
        if (line != handleLine || column != handleColumn) {
            int dragMode = this.mode;
            // Selection handles also ignore a hit on the fixed end, so a drag never shrinks the
            // selection to nothing; the insert handle skips this check.
            if (dragMode == 0 || line != otherLine || column != otherColumn) {
                if (dragMode == 0) {
                    // lastTouchTime is stamped before the cursor moves.
                    editorView.lastTouchTime = System.currentTimeMillis();
                    editorView.moveCursor(line, column, 2, false);
                    return;
                }
                if (dragMode != 1) {
                    if (dragMode == 2) {
                        // While the hit stays at or after the fixed start, the right handle simply
                        // extends the range from that start.
                        if (otherLine <= line && (otherLine != line || otherColumn <= column)) {
                            editorView.selectRange(otherLine, otherColumn, line, column, false, 2);
                            return;
                        }
                        // If the dragged end crosses the other end while the two handles' bounds
                        // intersect, the move is dropped.
                        if (RectF.intersects(rectF, oppositeDescriptor.bounds)) {
                            return;
                        }
                        // Crossing turns the right handle into the left one. Right at (3,10) with
                        // left at (3,5), dragged to (2,0), gives mode 1 and the selection (2,0) to
                        // (3,5).
                        dragOwner.setHandleVisible(dragOwner.activeHandle, false);
                        dragOwner.activeHandle = 1;
                        dragOwner.setHandleVisible(dragOwner.activeHandle, true);
                        this.mode = 1;
                        HandleDragController leftController = dragOwner.leftDrag;
                        leftController.mode = 2;
                        HandleDragController rightController = dragOwner.rightDrag;
                        dragOwner.rightDrag = leftController;
                        dragOwner.leftDrag = rightController;
                        editorView.selectRange(line, column, otherLine, otherColumn, false, 2);
                        return;
                    }
                    // Modes other than 0, 1 and 2 change nothing.
                    return;
                }
                // This mirrors the right-handle case: while the hit stays at or before the fixed
                // end, only the selection start moves.
                if (otherLine >= line && (otherLine != line || otherColumn >= column)) {
                    editorView.selectRange(line, column, otherLine, otherColumn, false, 2);
                    return;
                }
                if (RectF.intersects(rectF, oppositeDescriptor.bounds)) {
                    return;
                }
                // Crossing the other way turns the left handle into the right one, with the
                // controllers swapped in the same order.
                dragOwner.setHandleVisible(dragOwner.activeHandle, false);
                dragOwner.activeHandle = 2;
                dragOwner.setHandleVisible(dragOwner.activeHandle, true);
                this.mode = 2;
                HandleDragController swappedController = dragOwner.rightDrag;
                swappedController.mode = 1;
                dragOwner.rightDrag = dragOwner.leftDrag;
                dragOwner.leftDrag = swappedController;
                editorView.selectRange(otherLine, otherColumn, line, column, false, 2);
            }
        }
    }
}
