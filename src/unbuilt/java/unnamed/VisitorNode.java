/*
 * Passes itself to the given Objects2 through visit, so the visitor side chooses the handling for
 * this node.
 */
package unnamed;

public final class VisitorNode extends BlockNode {

    @Override
    public final void accept(Objects2 interferenceGraph) {
        interferenceGraph.visit(this);
    }

}
