/*
 * Base layout modifier node: subclasses supply a target span and say whether it is fixed. measure
 * turns that span into child constraints and lays out at the child's measured size, while all four
 * intrinsic queries pass straight to the child.
 */
package unnamed;

public abstract class AbstractSizedNode extends ModifierNode implements IntrinsicMeasurer {
    public final byte variant;

    public AbstractSizedNode(byte variant) {
        super();
        this.variant = variant;
    }

    @Override // unnamed.IntrinsicMeasurer
    public int maxIntrinsicHeight(SessionState12 scope, LayoutMeasurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override // unnamed.IntrinsicMeasurer
    public ResizableItem measure(Measure measure, LayoutMeasurable measurable, long constraints) {
        long span = spanOf(measurable, constraints);
        // A fixed size is first constrained into the incoming constraints, so the child never gets
        // more than the parent allows. Otherwise the span is passed as is, even if it lies outside
        // the incoming constraints.
        MeasureSpec placeable = measurable.measure(isFixedSize() ? ConstraintHelper.constrain(constraints, span) : span);
        return measure.layout(placeable.width, placeable.height, ComposerDefaults.empty, new ButtonContent(placeable, (byte) 6));
    }

    @Override // unnamed.IntrinsicMeasurer
    public int minIntrinsicHeight(SessionState12 scope, LayoutMeasurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override // unnamed.IntrinsicMeasurer
    public int maxIntrinsicWidth(SessionState12 scope, LayoutMeasurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override // unnamed.IntrinsicMeasurer
    public int minIntrinsicWidth(SessionState12 scope, LayoutMeasurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    public abstract boolean isFixedSize();

    public abstract long spanOf(LayoutMeasurable measurable, long constraints);
}
