/*
 * Immutable pair of key and value nodes; a null for either fails construction with a
 * NullPointerException whose message names it.
 */
package unnamed;

import java.util.Objects;

public final class NodeTuple {
    public final Node keyNode;
    public final Node valueNode;

    public NodeTuple(Node node, Node node2) {
        Objects.requireNonNull(node, "keyNode must be provided.");
        Objects.requireNonNull(node2, "value Node must be provided");
        this.keyNode = node;
        this.valueNode = node2;
    }

    @Override
    public final String toString() {
        return "<NodeTuple keyNode=" + this.keyNode + "; valueNode=" + this.valueNode + ">";
    }
}
