/*
 * Modifier element that carries a shape, colour and inset into a SurfaceNode: create builds a node
 * with all three, and update writes the same three onto an existing node. equals and hashCode
 * cover the same fields. A new field therefore has to be added to create, update, equals and
 * hashCode together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class SurfaceNodeElement extends ModifierNodeElementBase {
    public final SurfaceShape shape;
    public final SurfaceColor color;
    public final Orientation inset;

    public SurfaceNodeElement(SurfaceShape shape, SurfaceColor color, Orientation inset) {
        this.shape = shape;
        this.color = color;
        this.inset = inset;
    }

    @Override
    public final LayoutChildNode create() {
        SurfaceNode node = new SurfaceNode();
        node.shape = this.shape;
        node.color = this.color;
        node.inset = this.inset;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SurfaceNodeElement) {
                SurfaceNodeElement element = (SurfaceNodeElement) other;
                SurfaceShape otherShape = element.shape;
                // Shape and colour use areEqual, but inset is compared by identity with ==.
                if (Intrinsics.areEqual(this.shape, otherShape) && Intrinsics.areEqual(this.color, element.color) && this.inset == element.inset) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int shapeHash = this.shape.hashCode() * 31;
        int colorHash = this.color.hashCode();
        return this.inset.hashCode() + HashCombiner.combineHash((shapeHash + colorHash) * 31, 31, false);
    }

    /**
     * Adds nothing to inspector output.
     */
    @Override
    public final void inspectableProperties(InspectorInfo info) {
    }

    @Override
    public final void update(LayoutChildNode childNode) {
        SurfaceNode node = (SurfaceNode) childNode;
        node.shape = this.shape;
        node.color = this.color;
        node.inset = this.inset;
    }
}
