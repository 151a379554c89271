package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under its shrunk name: J is ComposeUiNode.Companion. */
public final class du0 {
    public static final ComposeUiNode.Companion J = ComposeUiNode.Companion;

    private du0() {
    }
}
