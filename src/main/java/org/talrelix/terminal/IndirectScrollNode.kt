package org.talrelix.terminal

import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * The node of [IndirectScrollElement]: scroll input that does not touch the screen. A mouse wheel
 * gives [onScrollNotches] its notches (positive downwards) at the pointer; a touchpad's two-finger
 * swipe gives [onTwoFingerSwipe] a direction (1 down, -1 up) for every 16 dp it travels.
 */
internal class IndirectScrollNode(
    var onScrollNotches: (notches: Int, x: Float, y: Float) -> Unit,
    var onTwoFingerSwipe: (direction: Int, x: Float, y: Float) -> Unit,
) : Modifier.Node(), PointerInputModifierNode {

    private var swipeTravel = 0f

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        val change = pointerEvent.changes.firstOrNull() ?: return
        if (pointerEvent.type == PointerEventType.Scroll) {
            val notches = change.scrollDelta.y.roundToInt()
            if (notches != 0) {
                onScrollNotches(notches, change.position.x, change.position.y)
                change.consume()
            }
            return
        }
        if (pointerEvent.classification != MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
            swipeTravel = 0f
            return
        }
        if (pointerEvent.type != PointerEventType.Move) {
            swipeTravel = 0f
            return
        }
        swipeTravel += change.position.y - change.previousPosition.y
        val step = with(requireDensity()) { 16.dp.toPx() }
        while (abs(swipeTravel) >= step) {
            val direction = sign(swipeTravel).toInt()
            swipeTravel -= direction * step
            onTwoFingerSwipe(direction, change.position.x, change.position.y)
        }
        change.consume()
    }

    override fun onCancelPointerInput() {
        swipeTravel = 0f
    }
}
