package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * DrawRemoteBitmap's tap on the session canvas (the canvas's dismissGesture: a block of three
 * arguments, the second the tap's position on the canvas, and its continuation). In touchscreen
 * mode ([mode] "TOUCHSCREEN") the tap goes to [onTap] as the frame's (x, y) under the finger, through
 * the [viewport]'s zoom and pan; other modes click through the pointer, not here. [onSettle] and
 * [settled] are the screen's input-mode state, kept for the screen's effects.
 */
class TapHandler(
    @JvmField val mode: String?,
    @JvmField val onTap: ResultCallback3?,
    @JvmField val bitmap: Bitmap,
    @JvmField val viewport: GestureOutputs,
    @JvmField val onSettle: ValueProducer?,
    @JvmField val settled: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendBlock3(null, null, (-1).toByte()) {
    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val at = second as? Offset ?: return Unit
        if (mode == "TOUCHSCREEN") {
            onTap?.invoke(viewport.toFrame(at.x, at.y, bitmap.width, bitmap.height))
        }
        return Unit
    }
}
