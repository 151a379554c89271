package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** StateLambda case 26's rounding: an Offset (none: zero) to the IntOffset of its rounded x and y, boxed for Java. */
object StateLambdaOffsets {
    @JvmStatic
    fun rounded(offset: Any?): Any {
        val at = offset as? Offset ?: Offset.Zero
        return IntOffset(at.x.roundToInt(), at.y.roundToInt())
    }

    /** StateUpdateAction2 id 26's result: the IntOffset packed as x in the high 32 bits and y in the low, boxed for Java. */
    @JvmStatic
    fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** StateUpdateAction2 id 17's value: the size of a LayoutCoordinates, boxed for Java. */
    @JvmStatic
    fun sizeOf(coordinates: Any?): Any = (coordinates as LayoutCoordinates).size
}
