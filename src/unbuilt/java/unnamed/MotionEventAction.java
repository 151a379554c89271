/*
 * EditorEvent subtype built from an editor view, pending diagnostics and a motion event, adding
 * nothing to its parent.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventAction extends EditorEvent {
    public MotionEventAction(EditorView editorView, PendingDiagnostics pendingDiagnostics, MotionEvent motionEvent) {
        super(editorView, pendingDiagnostics, motionEvent);
    }
}
