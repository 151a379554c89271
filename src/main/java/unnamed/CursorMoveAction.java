/*
 * Callback that moves the selection handle stored in a Compose state by one step, with the step
 * picked by a direction code, and then returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class CursorMoveAction implements ValueProducer {

    public final byte direction;

    public final Editor editor;

    public final MutableState boundary;

    public CursorMoveAction(Editor editor, MutableState boundary, byte direction) {
        this.direction = direction;
        this.editor = editor;
        this.boundary = boundary;
    }

    @Override
    public final Object produce() {
        byte b = direction;
        var imuUnit = UnitHolder.INSTANCE;
        MutableState boundary = this.boundary;
        Editor editor = this.editor;
        // Codes 0, 1 and 2 pass the step pairs (0, -1), (0, 1) and (-1, 0). Any other code,
        // including 3 or a negative byte, falls through to (1, 0).
        switch (b) {
            case 0:
                // The boundary is read from the state at each call, so a handle stored after this
                // object was built is still the one that moves.
                TerminalSelectionUtils.moveSelectionHandle(editor, (Boundary) boundary.getValue(), 0, -1);
                break;
            case 1:
                TerminalSelectionUtils.moveSelectionHandle(editor, (Boundary) boundary.getValue(), 0, 1);
                break;
            case 2:
                TerminalSelectionUtils.moveSelectionHandle(editor, (Boundary) boundary.getValue(), -1, 0);
                break;
            default:
                TerminalSelectionUtils.moveSelectionHandle(editor, (Boundary) boundary.getValue(), 1, 0);
        }
        return imuUnit;
    }
}
