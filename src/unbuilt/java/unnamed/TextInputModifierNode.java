/*
 * Links a modifier node to a TextInputSession. onAttach registers this node as the session's node,
 * and onDetach hands it back to session.detach. onEvent records the latest layout coordinates in a
 * State that starts as null, so readers see null until the first event.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class TextInputModifierNode extends ModifierNode implements SourceLink, ChangeListener {

    public TextInputSession session;

    public TextLayoutHolder state;

    public TextFieldSelectionManager focus;

    public final State layoutCoordinates;

    public TextInputModifierNode(TextInputSession session, TextLayoutHolder state, TextFieldSelectionManager focus) {
        this.session = session;
        this.state = state;
        this.focus = focus;
        this.layoutCoordinates = MutableStates.stateOf(null);
    }

    @Override
    public final void onEvent(LayoutCoordinates coordinates) {
        this.layoutCoordinates.setValue(coordinates);
    }

    @Override
    public final void onAttach() {
        TextInputSession session = this.session;
        if (session.node != null) {
            // The warning does not stop registration; the node already set is replaced on the next
            // line.
            Logger4.warn("Expected textInputModifierNode to be null");
        }

        session.node = this;
    }

    @Override
    public final void onDetach() {
        session.detach(this);
    }
}
