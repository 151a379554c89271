package unnamed

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.Continuation

/** Compose's pointerInput under the name the terminal toolbar's surface (SelectionOverlayContent) calls. */
object KeyboardEventDispatch {
    @JvmStatic
    fun withPointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}

/**
 * foundation's drag detection under the name the toolbar's pointer handler (TouchEventHandler) builds
 * it by; kind 2, the only kind built, is detectVerticalDragGestures with its start, drag, end and
 * cancel callbacks (AndroidHelpers.detect runs it on a pointer scope).
 */
class GestureDetectLambda(
    private val onDragStart: (Any?) -> Any?,
    private val onVerticalDrag: (Any?, Any?) -> Any?,
    private val onDragEnd: () -> Any?,
    private val onDragCancel: () -> Any?,
    @Suppress("unused") private val completion: Continuation<Any?>?,
    val kind: Byte,
) {
    /** Detects vertical drags on [scope] until its pointer input ends. */
    suspend fun detect(scope: PointerInputScope) {
        scope.detectVerticalDragGestures(
            onDragStart = { onDragStart(it) },
            onDragEnd = { onDragEnd() },
            onDragCancel = { onDragCancel() },
            onVerticalDrag = { change, amount -> onVerticalDrag(change, amount) },
        )
    }
}
