package unnamed;

/**
 * Gets and sets one ChainNode; the default merge ignores its arguments and returns null.
 */
public interface TreeNodeProvider {
    default ChainNode merge(ChainNode currentNode, ChainNode addedParent, ChainNode merging) {
        return null;
    }

    ChainNode getNode();

    void setNode(ChainNode node);
}
