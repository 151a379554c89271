/*
 * Layout modifier node that enlarges its child to at least a minimum size read from a modifier
 * local. While enlarging, it reports the centering offsets through two alignment lines.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.ui.layout.Placeable;

public final class BaselinePaddingModifier extends LayoutChildNode implements SourceLink, IntrinsicMeasurer {
    public LinkedHashMap alignmentLines;

    @Override
    public final ResizableItem measure(Measure measure, LayoutMeasurable layoutMeasurable, long constraints) {
        float minSize;
        boolean enlarge;
        int minSizePx;
        Map lines;
        // Negative sizes are clamped to zero. NaN passes this test unchanged and later turns
        // enlarging off.
        float size = ((DpUnit) CommonUtils.readModifierLocal(this, SharedInstances.codec)).value;
        if (size < 0.0f) {
            size = 0.0f;
        }
        minSize = size;
        // The child is measured with the incoming constraints unchanged.
        Placeable placeable = layoutMeasurable.measure(constraints);
        // Enlarging needs the node to be attached and the size to be above zero. NaN or zero
        // leaves the child's size as it is.
        if (!isAttached() || Float.isNaN(minSize) || DpUnit.compare(minSize, 0.0f) <= 0) {
            enlarge = false;
        } else {
            enlarge = true;
        }
        if (!Float.isNaN(minSize)) {
            minSizePx = measure.roundToPx(minSize);
        } else {
            minSizePx = 0;
        }
        int width = placeable.width;
        if (enlarge) {
            width = Math.max(width, minSizePx);
        }
        int height = placeable.height;
        if (enlarge) {
            height = Math.max(height, minSizePx);
        }
        if (enlarge) {
            LinkedHashMap currentLines = this.alignmentLines;
            if (currentLines == null) {
                currentLines = new LinkedHashMap(2);
                this.alignmentLines = currentLines;
            }
            HorizontalLine horizontalLine = SharedInstances.horizontalLine;
            // Offsets center the child in the square and are clamped at zero. For example,
            // minSizePx 48 with a 30-wide child gives round(9.0) = 9, while a 50-wide child gives
            // -1, then 0.
            int offsetX = Math.round((minSizePx - placeable.width) / 2.0f);
            if (offsetX < 0) {
                offsetX = 0;
            }
            currentLines.put(horizontalLine, offsetX);
            VerticalLine verticalLine = SharedInstances.verticalLine;
            int offsetY = Math.round((minSizePx - placeable.height) / 2.0f);
            if (offsetY < 0) {
                offsetY = 0;
            }
            currentLines.put(verticalLine, offsetY);
        }
        // The map stays on the node, so a pass that does not enlarge reports the offsets stored by
        // an earlier pass. If none were ever stored, it reports an empty map.
        LinkedHashMap storedLines = this.alignmentLines;
        if (storedLines == null) {
            lines = EmptyQuery.INSTANCE;
        } else {
            lines = storedLines;
        }
        return measure.layout(width, height, lines, new PlacementBlock(width, placeable, height));
    }
}
