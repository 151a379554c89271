package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * The session canvas's drawing: the remote [frame] fitted in the canvas, sized by the session's scale and centred, under the
 * [viewport]'s zoom and pan, and the remote cursor image [cursorImage] at the pointer with its
 * hotspot (in touchpad mode the viewport's own pointer, else [pointer]) when the cursor is shown and
 * the painter has not drawn it into the frame already. [frameVersion] is read so that a frame
 * updated in place is drawn again.
 */
class OverlayDrawer(
    private val frameVersion: MutableState<*>?,
    private val cursorPainted: Boolean,
    private val frame: ImageBitmapWrapper,
    private val bitmap: Bitmap,
    private val fill: Boolean,
    private val cursorShown: Boolean,
    private val touchpad: Boolean,
    private val viewport: GestureOutputs,
    private val pointer: Pair2<*, *>,
    private val cursorImage: ImageBitmapWrapper?,
    private val cursor: CursorOverlay?,
    controlsShown: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        frameVersion?.value
        val width = bitmap.width
        val height = bitmap.height
        val canvasWidth = scope.size.width
        val canvasHeight = scope.size.height
        if (width <= 0 || height <= 0 || canvasWidth <= 0f || canvasHeight <= 0f) return
        val fit = (if (fill) maxOf(canvasWidth / width, canvasHeight / height) else minOf(canvasWidth / width, canvasHeight / height)) *
            viewport.frameScale.value
        val left = (canvasWidth - width * fit) / 2
        val top = (canvasHeight - height * fit) / 2
        val zoom = viewport.scale.value
        val panX = viewport.offsetX.value
        val panY = viewport.offsetY.value
        scope.withTransform({
            translate(panX, panY)
            scale(zoom, zoom, Offset(canvasWidth / 2, canvasHeight / 2))
        }) {
            drawImage(
                frame.image,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(width, height),
                dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
                dstSize = IntSize((width * fit).roundToInt(), (height * fit).roundToInt()),
            )
            if (cursorShown && !cursorPainted && cursor != null && cursorImage != null) {
                val at = if (touchpad) viewport.currentValue else pointer
                val x = (at.first as Number).toFloat() - cursor.hotspotX
                val y = (at.second as Number).toFloat() - cursor.hotspotY
                drawImage(
                    cursorImage.image,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cursor.bitmap.width, cursor.bitmap.height),
                    dstOffset = IntOffset((left + x * fit).roundToInt(), (top + y * fit).roundToInt()),
                    dstSize = IntSize((cursor.bitmap.width * fit).roundToInt().coerceAtLeast(1), (cursor.bitmap.height * fit).roundToInt().coerceAtLeast(1)),
                )
            }
        }
    }
}
