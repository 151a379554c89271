package unnamed

import androidx.compose.foundation.border
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/*
 * The row editor's cell callbacks (ExtraKeys.EditableKeyRow) and the border its navigation block
 * is drawn with (ExtraKeys.KeyRows).
 */

/** Kind 2: the dragged cell's offset (Modifier.offset's block): it follows the horizontal drag. */
class OffsetLambda(@JvmField val offsetX: FloatState, @JvmField val kind: Byte) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(offsetX.floatValue.roundToInt(), 0)
}

/**
 * A cell placed (Modifier.onPlaced): its start and end in the row, in pixels, are kept under its index
 * in the row (the drag handler finds cells by them), and its width widens the shared width of its
 * column (the other row's cell of the same column is drawn at least that wide).
 */
class PositionLambda(
    @JvmField val starts: SnapshotStateMap<Any?, Any?>,
    @JvmField val index: Int,
    @JvmField val ends: SnapshotStateMap<Any?, Any?>,
    @JvmField val widths: SnapshotStateMap<Any?, Any?>?,
    @JvmField val column: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val start = coordinates.positionInParent().x
        val width = coordinates.size.width.toFloat()
        starts[index] = start
        ends[index] = start + width
        if (widths != null) {
            val known = widths[column] as Float?
            if (known == null || known < width) {
                widths[column] = width
            }
        }
    }
}

/** Modifier.border under the name the row editor calls it by: width in dp, colour as its packed value. */
object BorderModifiers {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
