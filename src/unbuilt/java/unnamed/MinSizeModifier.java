/*
 * Enforces a minimum width and height on the wrapped content, with each minimum converted to
 * pixels through toPx. measure raises the incoming minimum constraints only where they are zero,
 * clamped to the incoming maximum. The four intrinsic methods report at least the same minimums,
 * so intrinsic queries agree with measurement. A NaN minimum disables the rule on that axis.
 */
package unnamed;

public final class MinSizeModifier extends ModifierNode implements IntrinsicMeasurer {
    /**
     * NaN in either field means no minimum on that axis; measure and all four intrinsic methods
     * check for it.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, LayoutMeasurable layoutMeasurable, int i) {
        int intrinsic = layoutMeasurable.maxIntrinsicHeight(i);
        // The result is the larger of the child's intrinsic height and the minimum; for example,
        // an intrinsic height of 20 with a minimum of 48 px gives 48.
        int minPx = !Float.isNaN(minHeight) ? scope.toPx(minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public ResizableItem measure(Measure measure, LayoutMeasurable layoutMeasurable, long constraints) {
        int px;
        int px2;
        int i = 0;
        // A nonzero incoming minimum width from the caller is kept as is. Otherwise the requested
        // pixels are clamped to [0, maxWidth]: a request of 48 px under a maximum of 30 gives 30,
        // and under a maximum of 200 gives 48.
        if (!Float.isNaN(minWidth) && Constraints.minWidth(constraints) == 0) {
            int requested = measure.toPx(minWidth);
            int maxWidth = Constraints.maxWidth(constraints);
            if (requested < 0) requested = 0;
            if (requested <= maxWidth) maxWidth = requested;
            px = maxWidth;
        } else {
            px = Constraints.minWidth(constraints);
        }
        // The maximum width passes through unchanged, so the child may still grow wider than the
        // minimum.
        int maxWidth2 = Constraints.maxWidth(constraints);
        if (!Float.isNaN(minHeight) && Constraints.minHeight(constraints) == 0) {
            int requested2 = measure.toPx(minHeight);
            int maxHeight = Constraints.maxHeight(constraints);
            // i starts at 0, so a negative requested height is clamped to 0, the same way the
            // width branch clamps it.
            if (requested2 >= 0) i = requested2;
            if (i <= maxHeight) maxHeight = i;
            px2 = maxHeight;
        } else {
            px2 = Constraints.minHeight(constraints);
        }
        MeasureSpec placeable = layoutMeasurable.measure(ConstraintsFactory.of(px, maxWidth2, px2, Constraints.maxHeight(constraints)));
        // The reported size is exactly the child's measured size, and placement is delegated to a
        // ButtonContent that wraps the placeable.
        return measure.layout(placeable.width, placeable.height, EmptyQuery.INSTANCE, new ButtonContent(placeable, (byte) 16));
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, LayoutMeasurable layoutMeasurable, int i) {
        int intrinsic = layoutMeasurable.minIntrinsicHeight(i);
        int minPx = !Float.isNaN(minHeight) ? scope.toPx(minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, LayoutMeasurable layoutMeasurable, int i) {
        int intrinsic = layoutMeasurable.maxIntrinsicWidth(i);
        int minPx = !Float.isNaN(minWidth) ? scope.toPx(minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, LayoutMeasurable layoutMeasurable, int i) {
        int intrinsic = layoutMeasurable.minIntrinsicWidth(i);
        int minPx = !Float.isNaN(minWidth) ? scope.toPx(minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }
}
