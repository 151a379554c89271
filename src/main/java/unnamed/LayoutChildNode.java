package unnamed;

/**
 * A Modifier.Node (ModifierNode) under the other name the layout nodes extend.
 */
public abstract class LayoutChildNode extends ModifierNode {
}
