/*
 * Modifier element that creates a ColorNode carrying a color spec and an enabled flag; update
 * copies both into the existing node instead of making a new one. Equality and hash use both
 * fields, so elements with an equal spec and flag are treated as the same.
 */
package unnamed;

final class NodeElement extends ModifierNodeElementBase {
    public final boolean enabled;
    public final ColorScheme2 spec;

    public NodeElement(ColorScheme2 colorScheme2, boolean z) {
        this.spec = colorScheme2;
        this.enabled = z;
    }

    @Override
    public final LayoutChildNode create() {
        ColorNode colorNode = new ColorNode();
        colorNode.spec = this.spec;
        colorNode.enabled = this.enabled;
        return colorNode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        NodeElement nodeElement = obj instanceof NodeElement ? (NodeElement) obj : null;
        return nodeElement != null && this.spec.equals(nodeElement.spec) && this.enabled == nodeElement.enabled;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, added to 31 times the spec's
        // hash.
        return Boolean.hashCode(this.enabled) + (this.spec.hashCode() * 31);
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
    }

    @Override
    public final void update(LayoutChildNode node) {
        ColorNode colorNode = (ColorNode) node;
        colorNode.spec = this.spec;
        colorNode.enabled = this.enabled;
    }
}
