package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * Kind 0: DrawRemoteBitmap's drag of its floating button: the button follows the finger (the drag
 * offset state), and when the finger lifts it goes to the corner nearest to where it was let go
 * (top or bottom half; start, centre or end third of the screen), handed to [onCornerChange], and the
 * offset goes back to zero. The button's layout coordinates are kept in [coordinates] by the screen.
 */
class DragHandler(
    @JvmField val onCornerChange: ResultCallback3?,
    @JvmField val coordinates: MutableState<Any?>,
    @JvmField val offset: MutableState<Any?>,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = {
                val layout = coordinates.value as? LayoutCoordinates
                val parent = layout?.parentLayoutCoordinates
                if (layout != null && parent != null) {
                    val topLeft = layout.positionInParent()
                    onCornerChange?.invoke(
                        nearestCorner(
                            topLeft.x + layout.size.width / 2f,
                            topLeft.y + layout.size.height / 2f,
                            parent.size.width.toFloat(),
                            parent.size.height.toFloat(),
                        )
                    )
                }
                offset.value = Offset.Zero
            },
            onDragCancel = { offset.value = Offset.Zero },
        ) { change, dragAmount ->
            change.consume()
            offset.value = ((offset.value as? Offset) ?: Offset.Zero) + dragAmount
        }
    }

    companion object {
        /** The corner for a point (x, y) in a width × height area. */
        @JvmStatic
        fun nearestCorner(x: Float, y: Float, width: Float, height: Float): CornerPosition {
            val top = y < height / 2f
            return when {
                x < width / 3f -> if (top) CornerPosition.TOP_START else CornerPosition.BOTTOM_START
                x < width * 2f / 3f -> if (top) CornerPosition.TOP_CENTER else CornerPosition.BOTTOM_CENTER
                else -> if (top) CornerPosition.TOP_END else CornerPosition.BOTTOM_END
            }
        }
    }
}
