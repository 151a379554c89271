package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * A modifier node under the name one element uses; COMPANION / Companion are ComposeUiNode's
 * companion (its node setters and constructor), which the inlined layouts touch before using them.
 */
public abstract class UiNode extends ModifierNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion Companion = COMPANION;
}
