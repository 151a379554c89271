package unnamed

import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Kind 3: a toolbar key's touch input (ExtraKeys.KeyButton): each pointer event's MotionEvent goes to
 * [onTouchEvent], which tells whether it took it (then the event is consumed). Keyed on the handler,
 * so the input stays across recompositions while the key's handler is the same.
 */
class KeyEventElement(onTouchEvent: Function1<Any?, Any?>, @JvmField val kind: Byte) : Modifier by Modifier.pointerInput(onTouchEvent, {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            val motionEvent: MotionEvent = event.motionEvent ?: continue
            if (onTouchEvent(motionEvent) == true) {
                event.changes.forEach { it.consume() }
            }
        }
    }
})
