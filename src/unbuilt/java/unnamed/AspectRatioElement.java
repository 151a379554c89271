/*
 * Modifier element carrying one positive aspect ratio: create builds an AspectRatioNode with it
 * and update writes it into an existing node, while equals and hashCode compare elements by ratio
 * alone.
 */
package unnamed;

final class AspectRatioElement extends ModifierNodeElement {
    public final float aspectRatio;

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        AspectRatioNode node = new AspectRatioNode();
        node.aspectRatio = this.aspectRatio;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode node) {
        ((AspectRatioNode) node).aspectRatio = this.aspectRatio;
    }

    public AspectRatioElement(float f) {
        this.aspectRatio = f;
        // Only ratios above zero return normally; zero, negatives and NaN, which fails every
        // comparison, reach the illegal-argument call.
        if (f > 0.0f) {
            return;
        }
        Logger5.throwIllegalArgument("aspectRatio " + f + " must be > 0");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        AspectRatioElement aspectRatioElement = obj instanceof AspectRatioElement ? (AspectRatioElement) obj : null;
        if (aspectRatioElement == null || this.aspectRatio != aspectRatioElement.aspectRatio) {
            return false;
        }
        ((AspectRatioElement) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // The constant Boolean.hashCode(false) term is folded in, so the hash varies only with the
        // ratio.
        return Boolean.hashCode(false) + (Float.hashCode(this.aspectRatio) * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void inspectableProperties(InspectorInfo inspector) {
    }
}
