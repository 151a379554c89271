/*
 * Node element for a layout modifier that carries one measure function. create builds a
 * MeasureNode holding it, and update swaps it into an existing node in place instead of making a
 * new one. Two elements are equal only when they share the very same function object, so a new
 * function instance counts as a change.
 */
package unnamed;

final class MeasureModifierElement extends ModifierNodeElementBase {
    public final TriFunction measure;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasureModifierElement)) {
            return false;
        }
        TriFunction otherMeasure = ((MeasureModifierElement) other).measure;
        // Reference comparison: two distinct but identical lambdas are unequal.
        return this.measure == otherMeasure;
    }

    public MeasureModifierElement(TriFunction measure) {
        this.measure = measure;
    }

    @Override
    public ModifierNode create() {
        MeasureNode node = new MeasureNode();
        node.measure = this.measure;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        MeasureNode measureNode = (MeasureNode) node;
        measureNode.measure = this.measure;
    }

    @Override
    public void inspectableProperties(InspectorInfo info) {
        info.name = "layout";
        ListBuilder builder = info.properties;
        builder.set(this.measure, "measure");
    }

    @Override
    public int hashCode() {
        // A null measure throws NullPointerException here.
        return this.measure.hashCode();
    }
}
