/*
 * Stateless modifier element that creates and updates an IntrinsicSizeNode with size
 * IntrinsicSize.Min and enforceIncoming set to true. It has no fields, so every two instances
 * compare equal and share one hash code.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

final class IntrinsicSizeElement extends ModifierNodeElement {

    public IntrinsicSizeElement() {
    }

    @Override
    public final ModifierNode create() {
        IntrinsicSizeNode modifierNode = new IntrinsicSizeNode((byte) 0);
        IntrinsicSize size = IntrinsicSize.Min;
        modifierNode.size = size;
        modifierNode.enforceIncoming = true;
        return modifierNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        IntrinsicSizeElement element = other instanceof IntrinsicSizeElement ? (IntrinsicSizeElement) other : null;
        // Any other IntrinsicSizeElement is equal, because there is no state to compare.
        return element != null;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same constants the node receives, so every instance hashes
        // the same, in keeping with equals.
        return IntrinsicSize.Min.hashCode() * 31 + Boolean.hashCode(true);
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
    }

    @Override
    public final void update(ModifierNode node) {
        IntrinsicSizeNode modifierNode = (IntrinsicSizeNode) node;
        modifierNode.size = IntrinsicSize.Min;
        // update writes the same values as create, so a reused node ends in the same state as a
        // new one.
        modifierNode.enforceIncoming = true;
    }
}
