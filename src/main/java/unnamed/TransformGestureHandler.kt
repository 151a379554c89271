package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged

/**
 * The session canvas's two-finger gesture (kind 0): a pinch zooms its [viewport] about the
 * fingers' centre, never below the fitted frame, and moving both fingers pans it; the changes are
 * consumed so the one-finger handler does not take them as a drag.
 */
class TransformGestureHandler(
    private val viewport: GestureOutputs,
    private val bitmap: Bitmap,
    private val fillState: MutableState<*>,
    private val onFirstGesture: MutableState<*>,
    private val onPinch: MutableState<*>,
    private val onDrag: MutableState<*>,
    private val onDragEnd: MutableState<*>,
    private val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                if (event.changes.count { it.pressed } >= 2) {
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    val centre = event.calculateCentroid(useCurrent = true)
                    if (zoom != 1f || pan.x != 0f || pan.y != 0f) {
                        viewport.zoomBy(zoom, centre.x, centre.y, pan.x, pan.y, bitmap.width, bitmap.height)
                    }
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
        }
    }
}
