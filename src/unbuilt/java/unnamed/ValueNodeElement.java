/*
 * Describes a modifier that carries one ValueHolder. create builds a ValueNode holding it, and
 * update hands the holder to an existing node. Two elements are equal when their holders are
 * equal, and hashCode follows the holder, so the two stay consistent.
 */
package unnamed;

final class ValueNodeElement extends ModifierNodeElement {
    public final ValueHolder wrappedValue;

    public ValueNodeElement(ValueHolder valueHolder) {
        this.wrappedValue = valueHolder;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        ValueNode valueNode = new ValueNode();
        // The node receives this same holder object, not a new one.
        valueNode.value = this.wrappedValue;
        return valueNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueNodeElement)) {
            return false;
        }
        return ((ValueNodeElement) obj).wrappedValue.equals(this.wrappedValue);
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        return this.wrappedValue.hashCode();
    }

    /**
     * No properties are reported to the inspector.
     */
    @Override // unnamed.ModifierNodeElement
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        ValueNode valueNode = (ValueNode) modifierNode;
        // An equal holder leaves the node untouched, so onValueChanged runs only when the value
        // actually differs, and it runs after the new holder is in place.
        if (this.wrappedValue.equals(valueNode.value)) {
            return;
        }
        valueNode.value = this.wrappedValue;
        valueNode.onValueChanged();
    }
}
