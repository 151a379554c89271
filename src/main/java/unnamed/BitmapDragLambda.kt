package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as KFunction2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One one-finger gesture on the session canvas (BitmapDragHandler runs it for each gesture): the
 * canvas takes focus, then the pointer goes to the remote side through the caller's pointer slots of
 * two arguments, the frame's x and y, as the first commit's desktop screen fills them: [click] (a
 * click of button 1 there), [middleClick] and [rightClick] (buttons 2 and 3), [scroll] (moved there
 * and one wheel step), [move] (moved there). A tap clicks: in touchscreen mode ([mode]
 * "TOUCHSCREEN") where the finger touched, otherwise (touchpad) where the pointer is. A drag moves
 * the pointer: in touchscreen mode under the finger, in touchpad mode by the finger's movement
 * (kept as pending while the finger is down). A gesture that becomes a two-finger one is left to the
 * pinch handler.
 */
class BitmapDragLambda(
    private val focus: FocusRequester,
    private val viewport: GestureOutputs,
    private val mode: String?,
    private val touchSlop: Float,
    private val bitmap: Bitmap,
    speed: Float,
    onFirstGesture: MutableState<*>,
    onKeyEvent: MutableState<*>,
    onTap: MutableState<*>,
    pressState: MutableState<*>,
    zoomConfig: MutableState<*>,
    borderIndex: MutableState<*>,
    fillState: MutableState<*>,
    private val click: MutableState<*>,
    middleClick: MutableState<*>,
    rightClick: MutableState<*>,
    onZoom: MutableState<*>,
    onDragBegin: MutableState<*>,
    onDynamicRange: MutableState<*>,
    minZoom: MutableState<*>,
    maxZoom: MutableState<*>,
    clip: MutableState<*>,
    autoSize: MutableState<*>,
    onDragEnd: MutableState<*>,
    onDrag: MutableState<*>,
    private val move: MutableState<*>,
    scroll: MutableState<*>,
    onDragCancel: MutableState<*>,
    completion: Continuation<*>?,
) : KFunction2<AwaitPointerEventScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? {
        val body: suspend AwaitPointerEventScope.() -> Unit = { gesture() }
        return body.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    @Suppress("UNCHECKED_CAST")
    private fun send(callback: MutableState<*>, at: Pair2<*, *>) {
        (callback.value as? KFunction2<Any?, Any?, Any?>)?.invoke(at.first, at.second)
    }

    private fun frameAt(position: Offset): Pair2<*, *> = viewport.toFrame(position.x, position.y, bitmap.width, bitmap.height)

    private suspend fun AwaitPointerEventScope.gesture() {
        val down = awaitFirstDown(requireUnconsumed = false)
        focus.requestFocus()
        val touchscreen = mode == "TOUCHSCREEN"
        var last = down.position
        var moved = false
        var twoFingers = false
        while (true) {
            val event = awaitPointerEvent()
            if (event.changes.count { it.pressed } >= 2) twoFingers = true
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            if (!moved && (change.position - down.position).getDistance() > touchSlop) moved = true
            if (!twoFingers && moved && change.positionChanged() && !change.isConsumed) {
                if (touchscreen) {
                    send(move, frameAt(change.position))
                } else {
                    val fit = viewport.fitScale(bitmap.width, bitmap.height) * viewport.scale.value
                    if (fit > 0f) {
                        val from = viewport.currentValue
                        val x = ((from.first as Number).toFloat() + (change.position.x - last.x) / fit).toInt().coerceIn(0, bitmap.width - 1)
                        val y = ((from.second as Number).toFloat() + (change.position.y - last.y) / fit).toInt().coerceIn(0, bitmap.height - 1)
                        val to = Pair2(x, y)
                        viewport.update(to, true)
                        send(move, to)
                    }
                }
                change.consume()
            }
            last = change.position
            if (!change.pressed) break
        }
        if (!touchscreen) viewport.pending = false
        if (!moved && !twoFingers) {
            send(click, if (touchscreen) frameAt(down.position) else viewport.currentValue)
        }
    }
}
