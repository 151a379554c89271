package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * DrawRemoteBitmap's tap on the session canvas (the canvas's dismissGesture: a block of three
 * arguments, the second the tap's position on the canvas, and its continuation). In touchscreen
 * mode ([mode] "TOUCHSCREEN") the tap goes to [onTap] as the frame's (x, y) under the finger, through
 * the [viewport]'s zoom and pan; other modes click through the pointer, not here. While the screen's
 * touchscreen toggle [toggle] holds (its saved flag), the tap ends the hold there: the toggle goes off
 * and the session's release [onRelease] runs once.
 */
class TapHandler(
    @JvmField val mode: String?,
    @JvmField val onTap: ResultCallback3?,
    @JvmField val bitmap: Bitmap,
    @JvmField val viewport: GestureOutputs,
    @JvmField val onRelease: ValueProducer?,
    @JvmField val toggle: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendBlock3(null, null, (-1).toByte()) {
    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val at = second as? Offset ?: return Unit
        if (mode == "TOUCHSCREEN") {
            onTap?.invoke(viewport.toFrame(at.x, at.y, bitmap.width, bitmap.height))
            if (toggle.value == true) {
                toggle.value = false
                onRelease?.invoke()
            }
        }
        return Unit
    }
}
