package unnamed;

/** A modifier node that traversals start from (visitAncestorsWithKey). */
public abstract class NodeHolder extends ModifierNode {
}
