package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * foundation's corner sizes under the names `CornerSizes` uses (the library's are final or
 * internal: these hand on to them). [FixedCornerSize] is a share of the shape's shorter side in
 * percent (`CornerSize(percent)`; 50 makes a circle), [LengthCornerSize] a length in dp.
 */
class FixedCornerSize(percent: Float) : CornerSize by CornerSize(percent.toInt())

class LengthCornerSize(radius: Float) : CornerSize by CornerSize(radius.dp)

/** foundation's RoundedCornerShape over four corner sizes (top start, top end, bottom end, bottom start). */
class CornerSet(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    private val rounded = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): CornerBasedShape =
        CornerSet(topStart, topEnd, bottomEnd, bottomStart)

    override fun createOutline(size: Size, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, layoutDirection: LayoutDirection): Outline =
        rounded.createOutline(size, topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    override fun equals(other: Any?): Boolean = other is CornerSet && rounded == other.rounded

    override fun hashCode(): Int = rounded.hashCode()
}
