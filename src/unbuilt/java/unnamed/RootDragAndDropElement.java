/*
 * A modifier element that returns the handler's existing dragNode from create instead of building
 * a node, so every create on one handler yields the same node.
 */
package unnamed;

public final class RootDragAndDropElement extends ModifierNodeElement {
    public final DragEventHandler node;

    public RootDragAndDropElement(DragEventHandler dragEventHandler) {
        this.node = dragEventHandler;
    }

    @Override
    public final ModifierNode create() {
        return this.node.dragNode;
    }

    /**
     * Only the same instance is equal; hashCode follows that node, which stays consistent with
     * identity equality.
     */
    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return this.node.dragNode.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = "RootDragAndDropNode";
    }
}
