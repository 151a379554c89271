package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Modifier.Node under the name the callers use: the node that a ModifierNodeElement creates and
 * updates.
 */
public abstract class ModifierNode extends Modifier.Node {
}
