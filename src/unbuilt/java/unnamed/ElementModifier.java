/*
 * A modifier element that carries PaddingValues into a node. create builds a fresh node holding
 * the padding, and update writes the current padding into an existing node so that node can be
 * reused. Equality and hash depend on the padding alone, which keeps them consistent with each
 * other; the inspector function only fills in inspector info.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

final class ElementModifier extends ModifierNodeElement {
    public final PaddingValues element;
    public final MultiCaseFunction inspector;

    public ElementModifier(PaddingValues element, MultiCaseFunction multiCaseFunction) {
        this.element = element;
        this.inspector = multiCaseFunction;
    }

    @Override
    public final ModifierNode create() {
        zh5 node = new zh5();
        node.a = this.element;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        ElementModifier other;
        if (obj instanceof ElementModifier) {
            other = (ElementModifier) obj;
        } else {
            other = null;
        }
        // A null argument or one that is not an ElementModifier ends here as unequal.
        if (other == null) {
            return false;
        }
        return Objects2.areEqual(this.element, other.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        this.inspector.invoke(inspectorInfo);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((zh5) modifierNode).a = this.element;
    }
}
