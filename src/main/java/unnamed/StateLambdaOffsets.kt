package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** StateLambda case 26's rounding: an Offset (none: zero) to the IntOffset of its rounded x and y, boxed for Java. */
object StateLambdaOffsets {
    @JvmStatic
    fun rounded(offset: Any?): Any {
        val at = offset as? Offset ?: Offset.Zero
        return IntOffset(at.x.roundToInt(), at.y.roundToInt())
    }
}
