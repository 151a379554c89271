/*
 * Measures its single child and reports exactly the child's size. Placement is handed to an
 * InteractiveParser built from this node and the measured placeable, and automatic invalidation is
 * turned off.
 */
package unnamed;

public final class AspectRatioModifier extends ModifierNode implements IntrinsicMeasurer {
    public float scaleX;
    public float scaleY;
    public boolean clipToBounds;

    @Override
    public final ResizableItem measure(Measure measure, LayoutMeasurable measurable, long constraints) {
        // The incoming constraints pass through unchanged, so the layout width and height are the
        // child's measured ones.
        MeasureSpec placeable = measurable.measure(constraints);
        int i = placeable.width;
        int i2 = placeable.height;
        InteractiveParser placement = new InteractiveParser(this, placeable, (byte) 12);
        return measure.layout(i, i2, EmptyQuery.EMPTY, placement);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }
}
