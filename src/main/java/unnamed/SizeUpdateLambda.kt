package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Records the session canvas's size in pixels in its viewport [state]: kind 0 from the canvas
 * box's layout coordinates once it is placed, kind 1 from the drawing area's size change.
 */
class SizeUpdateLambda(@JvmField val state: GestureOutputs, @JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val size = when (kind.toInt()) {
            0 -> (event as LayoutCoordinates).size
            1 -> event as IntSize
            else -> throw IllegalStateException("SizeUpdateLambda kind $kind")
        }
        state.size = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}
