/*
 * Handles one pointer gesture: it finds the vertex nearest the first touch within snapRadius,
 * drags it until release if one is found, and otherwise pans and pinch-zooms the view until no
 * pointer is pressed. Each vertex is mapped to pointer space before the distance test, and its
 * drag deltas are divided back by scale and rect entries. Vertex moves are reported through onMove
 * rather than written to vertices, while scale and offset are written in place. selected holds the
 * dragged index during the drag and is set to -1 when it ends.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.dragSnap(
    environment: Byte,
    snapRadius: Float,
    vertices: MutableState<List<Offset>>,
    bpmap: Bitmap,
    viewportState: MutableState<Rect?>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    selected: MutableIntState,
    onMove: MutableState<(Int, Offset) -> Unit>,
) {
    val firstPtr = awaitFirstDown(pass = PointerEventPass.Main)
    val downPosition = firstPtr.position
    // Try to pick a vertex under the finger
    var bestIdx = -1
    // Starting at the squared radius lets only vertices strictly closer than snapRadius win, and
    // comparing squares avoids a square root; on ties the earlier index wins.
    var bestDist2 = snapRadius * snapRadius
    vertices.value.forEachIndexed { idx, v ->
        val posN = if (environment.toInt() == 0) imageToScreen(bpmap, viewportState, scale, offset, v) else imageToView(bpmap, viewportState, scale, offset, v)
        val dx = posN.x - downPosition.x
        val dy = posN.y - downPosition.y
        val d2 = dx * dx + dy * dy
        if (d2 < bestDist2) { bestDist2 = d2; bestIdx = idx }
    }
    if (bestIdx >= 0) {
        // Dragging a marker: it stays selected until the pointer goes up
        firstPtr.consume()
        selected.intValue = bestIdx
        // consume until UP
        while (true) {
            val change = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull()
            // A missing change or a lift ends the drag and clears the selection.
            if (change == null || change.changedToUp()) {
                selected.intValue = -1
                return
            }
            val delta = change.positionChange()
            if (delta != Offset.Zero) {
                change.consume()
                // Convert the screen delta into normalized image coordinates
                val rect = if (environment.toInt() == 0) imageScreenRect(bpmap, viewportState) else imageViewRect(bpmap, viewportState)
                // Example: a 10 px move at scale 2 with rect[2] of 500 gives 10 / (2 * 500) =
                // 0.01.
                val normalized = Offset(
                    delta.x / (scale.floatValue * rect[2]),
                    delta.y / (scale.floatValue * rect[3]),
                )
                val old = vertices.value[selected.intValue]
                // The new position is the old one plus the delta, clamped to 0..1 per axis;
                // vertices is only read here, so the stored point changes only if onMove updates
                // it.
                onMove.value(
                    selected.intValue,
                    Offset(
                        (normalized.x + old.x).coerceIn(0f, 1f),
                        (normalized.y + old.y).coerceIn(0f, 1f),
                    ),
                )
            }
        }
    }

    // Fallback to pan/pinch
    while (true) {
        val changes = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
        // Returns once no pointer is pressed.
        if (changes.isEmpty()) return
        if (changes.size >= 2) {
            val p1 = changes[0]
            val p2 = changes[1]
            val previousSpan = (p1.previousPosition - p2.previousPosition).getDistance()
            val currentSpan = (p1.position - p2.position).getDistance()
            // A zero previous span is skipped to avoid dividing by zero; for example, a span going
            // from 100 to 120 at scale 2 gives 2.4, clamped to 0.5..10.
            if (previousSpan > 0f) {
                scale.floatValue = (currentSpan / previousSpan * scale.floatValue).coerceIn(0.5f, 10f)
            }
            // Only the first two pointers set the zoom, but the pan averages the movement of every
            // pressed pointer.
            val pan = changes.map { it.positionChange() }.reduce(Offset::plus) / changes.size.toFloat()
            offset.value = offset.value + pan
            changes.forEach { it.consume() }
        } else {
            val change = changes.first()
            val pan = change.positionChange()
            // A single pointer's change is consumed only when it actually moved.
            if (pan != Offset.Zero) {
                offset.value = offset.value + pan
                change.consume()
            }
        }
    }
}
