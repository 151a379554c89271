/*
 * Modifier element carrying a layout weight and a fill flag. create copies both values into a new
 * WeightNode, and update copies them onto an existing node. equals and hashCode use exactly these
 * two values, so elements with the same weight and fill compare equal. inspectableProperties
 * reports the weight as the element's value and lists both fields by name.
 */
package unnamed;

public final class WeightElement extends ModifierNodeElement {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final ModifierNode create() {
        WeightNode node = new WeightNode();
        node.weight = this.weight;
        node.fill = this.fill;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Object candidate = other;
            if (!(other instanceof WeightElement)) {
                candidate = null;
            }

            WeightElement element = (WeightElement)candidate;
            if (element == null) {
                return false;
            } else if (this.weight != element.weight) {
                return false;
            } else {
                return this.fill == element.fill;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines fill's hash with 31 times weight's hash, covering the same two fields that
        // equals compares.
        return Boolean.hashCode(this.fill) + Float.hashCode(this.weight) * 31;
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
        info.name = "weight";
        info.value = Float.valueOf(this.weight);
        MultiSourceIterable2 properties = info.properties;
        properties.addEntry(Float.valueOf(this.weight), "weight");
        properties.addEntry(Boolean.valueOf(this.fill), "fill");
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast assumes the node was made by create on a WeightElement; any other node type
        // throws ClassCastException.
        WeightNode node = (WeightNode)modifierNode;
        node.weight = this.weight;
        node.fill = this.fill;
    }
}
