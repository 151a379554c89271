/*
 * Describes a border by width in Dp, a solid color brush and a shape. create builds a fresh
 * BorderModifierNode from these values. update copies into an existing node only the values that
 * differ, and calls cacheDrawScope.C0 once for each change. equals and hashCode use the same three
 * values, with width compared through Dp.b.
 */
package unnamed;

public final class BorderElement extends ModifierNodeElement {
    public final float width;
    public final SolidColorBrush brush;
    public final ScrollState3 shape;

    public BorderElement(float width, SolidColorBrush brush, ScrollState3 shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final ModifierNode create() {
        return new BorderModifierNode(this.width, this.brush, this.shape);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BorderElement) {
                BorderElement other = (BorderElement) obj;
                return Dp.b(this.width, other.width) && this.brush.equals(other.brush) && Objects2.q(this.shape, other.shape);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.width);
        return this.shape.hashCode() + ((this.brush.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        // The inspector gets the name "border" and entries for width, color and shape; its value
        // is also set to the brush color.
        inspectorInfo.a = "border";
        MultiSourceIterable2 multiSourceIterable2 = inspectorInfo.c;
        multiSourceIterable2.addEntry(new Dp(this.width), "width");
        // The color comes from the brush's a field and is used for both the color entry and the
        // inspector value.
        long color = this.brush.a;
        multiSourceIterable2.addEntry(new ColorValues(color), "color");
        inspectorInfo.b = new ColorValues(color);
        multiSourceIterable2.addEntry(this.shape, "shape");
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + Dp.c(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        BorderModifierNode node = (BorderModifierNode) modifierNode;
        // Width, brush and shape are each compared with the node's current value, so one update
        // can call C0 from zero to three times.
        float f = node.d;
        mc0 cacheDrawScope = node.g;
        float f2 = this.width;
        if (!Dp.b(f, f2)) {
            node.d = f2;
            cacheDrawScope.C0();
        }
        SolidColorBrush solidColorBrush = node.e;
        SolidColorBrush solidColorBrush2 = this.brush;
        if (!Objects2.q(solidColorBrush, solidColorBrush2)) {
            node.e = solidColorBrush2;
            cacheDrawScope.C0();
        }
        ScrollState3 scrollState3 = node.f;
        ScrollState3 scrollState32 = this.shape;
        if (!Objects2.q(scrollState3, scrollState32)) {
            node.f = scrollState32;
            cacheDrawScope.C0();
            // Only a shape change also calls Boxing.K(node).F().
            Boxing.K(node).F();
        }
    }
}
