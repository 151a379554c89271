/*
 * Holds one ResultCallback3 for a modifier. create puts it into a new FocusChangedNode, and update
 * copies it onto a node that already exists, so that node keeps running with the newest callback.
 * Two elements are equal only when they hold the same callback object, and hashCode uses that
 * object's hash, so equal elements hash alike.
 */
package unnamed;

final class FocusChangedElement extends ModifierNodeElement {
    public final ResultCallback3 onFocusChanged;

    public FocusChangedElement(ResultCallback3 resultCallback3) {
        this.onFocusChanged = resultCallback3;
    }

    @Override
    public final ModifierNode create() {
        FocusChangedNode focusChangedNode = new FocusChangedNode();
        focusChangedNode.onFocusChanged = this.onFocusChanged;
        return focusChangedNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusChangedElement)) {
            return false;
        }
        return this.onFocusChanged == ((FocusChangedElement) other).onFocusChanged;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the callback is null.
        return this.onFocusChanged.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.a = "onFocusChanged";
        inspectorInfo.c.b(this.onFocusChanged, "onFocusChanged");
    }

    @Override
    public final void update(ModifierNode node) {
        ((FocusChangedNode) node).onFocusChanged = this.onFocusChanged;
    }
}
