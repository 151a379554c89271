package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/** Compose's CompositionLocalConsumerModifierNode: a modifier node that reads composition locals. */
public interface LocalConsumerNode extends CompositionLocalConsumerModifierNode {
}
