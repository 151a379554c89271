package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.SelectionLayout;

/** Compose foundation's SelectionLayout (the selection being dragged) under its app name. */
public final class SelectionState {
    public final SelectionLayout layout;

    public SelectionState(SelectionLayout layout) {
        this.layout = layout;
    }

    /** Whether the start handle is the one being dragged. */
    public boolean isStartHandle() {
        return layout.isStartHandle();
    }

    /** Whether the selection's start lies after its end. */
    public CrossStatus crossStatus() {
        return layout.getCrossStatus();
    }
}
