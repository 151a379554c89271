package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion, which the desktop setup card's inlined layouts read before they emit their node. */
public final class IntrinsicMeasurerWrapper {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private IntrinsicMeasurerWrapper() {
    }
}
