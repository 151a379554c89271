/*
 * Layout modifier that measures its child with the incoming constraints unchanged and reports the
 * child's own width and height. Placement is left to a block built from the placeable and this
 * node.
 */
package unnamed;

public final class SizedLayoutModifier extends LayoutChildNode implements IntrinsicMeasurer {
    public float density;
    public Object content;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, LayoutMeasurable measurable, long constraints) {
        PlacedLayout placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PopupTransitionLambda block = new PopupTransitionLambda(placeable, this, (byte) 2);
        return scope.layout(width, height, ComposerDefaults.EMPTY_MAP, block);
    }
}
