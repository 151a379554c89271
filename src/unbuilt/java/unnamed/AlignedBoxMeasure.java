/*
 * Layout modifier node that measures one child with a relaxed minimum and then forces the reported
 * size back into the incoming constraints. Vertical alignment keeps the minimum width and
 * Horizontal keeps the minimum height; every other minimum is dropped to 0 for the child.
 * PlacementBlock receives the node, both sizes, the child placeable and the measure scope to do
 * the placement.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutModifierNode;

public final class AlignedBoxMeasure extends Modifier.Node implements LayoutModifierNode {
    public Function2 measurer;
    public Orientation alignment;


    @Override
    public final ResizableItem measure(Measure measure, LayoutMeasurable measurable, long constraints) {
        // The minimum is relaxed on one axis only: for example, with Horizontal alignment and a
        // width range of 100..300, the child is measured with 0..300.
        int minWidth = alignment != Orientation.Vertical ? 0 : Constraints.minWidth(constraints);
        int minHeight = alignment == Orientation.Horizontal ? Constraints.minHeight(constraints) : 0;
        long cc = ConstraintHelper.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints));
        Placeable place0 = measurable.measure(cc);
        // The reported size is clamped back into the original range, so a child that measured 50
        // wide under 100..300 still reports 100.
        final int width = MathUtils.coerceIn(place0.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        final int height = MathUtils.coerceIn(place0.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        final PlacementBlock placementBlock = new PlacementBlock(this, width, place0, height, measure);
        return measure.layout(width, height, EmptyQuery.EMPTY, placementBlock);
    }
}
