package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
 * Kind 1 (the 11-argument form): a row editor's cell dragged after a long press
 * (ExtraKeys.EditableKeyRow): the cell under the finger is lifted ([dragged]) and follows the drag
 * ([offsetX], [offsetY]); let go more than half the row's height up or down it goes to the other row
 * ([onTransfer]); let go past the segment's end or start it crosses the navigation block
 * ([onMoveToLeading] in a leading segment, [onMoveToTrailing] in a trailing one); otherwise it takes
 * the place of the cell it was let go over. The cells' extents come from [starts] and [ends] (by index
 * in [keys]), kept by the cells as they are placed.
 */
class DragHandler(
    @JvmField val onCornerChange: ResultCallback3?,
    @JvmField val coordinates: MutableState<Any?>,
    @JvmField val offset: MutableState<Any?>,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    private var onMoveToLeading: Function1<Any?, Any?>? = null
    private var onMoveToTrailing: Function1<Any?, Any?>? = null
    private var onTransfer: Function1<Any?, Any?>? = null
    private var range: ConnectionScreenKt.IntRange? = null
    private var offsetX: FloatState? = null
    private var offsetY: FloatState? = null
    private var dragged: IntState? = null
    private var ends: SnapshotStateMap<Any?, Any?>? = null
    private var starts: SnapshotStateMap<Any?, Any?>? = null
    private var view: View? = null
    private var keys: MutableList<Any?>? = null

    constructor(
        onMoveToLeading: Function1<Any?, Any?>?,
        onMoveToTrailing: Function1<Any?, Any?>?,
        onTransfer: Function1<Any?, Any?>?,
        range: ConnectionScreenKt.IntRange,
        offsetX: FloatState,
        offsetY: FloatState,
        dragged: IntState,
        ends: SnapshotStateMap<Any?, Any?>,
        starts: SnapshotStateMap<Any?, Any?>,
        view: View?,
        keys: MutableList<Any?>,
    ) : this(null, mutableStateOf(null), mutableStateOf(null), 1) {
        this.onMoveToLeading = onMoveToLeading
        this.onMoveToTrailing = onMoveToTrailing
        this.onTransfer = onTransfer
        this.range = range
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.dragged = dragged
        this.ends = ends
        this.starts = starts
        this.view = view
        this.keys = keys
    }

    override suspend fun PointerInputScope.invoke() {
        if (kind.toInt() == 1) {
            dragKeyCell()
            return
        }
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

    private suspend fun PointerInputScope.dragKeyCell() {
        val range = range!!
        val starts = starts!!
        val ends = ends!!
        fun start(i: Int) = starts[i] as Float? ?: 0f
        fun end(i: Int) = ends[i] as Float? ?: 0f
        fun reset() {
            ExtraKeys.setIntState(dragged, -1)
            ExtraKeys.setFloatValue(offsetX, 0f)
            ExtraKeys.setFloatValue(offsetY, 0f)
        }
        detectDragGesturesAfterLongPress(
            onDragStart = { at ->
                val index = (range.first..range.last).firstOrNull { at.x >= start(it) && at.x < end(it) } ?: -1
                ExtraKeys.setIntState(dragged, index)
                if (index >= 0) {
                    view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            },
            onDragEnd = {
                val index = dragged!!.intValue
                if (index >= 0) {
                    drop(index, (start(index) + end(index)) / 2f + offsetX!!.floatValue, start(range.first),
                        end(range.last), ::start, ::end)
                }
                reset()
            },
            onDragCancel = { reset() },
        ) { change, amount ->
            if (dragged!!.intValue >= 0) {
                change.consume()
                ExtraKeys.updateFloatValue(offsetX, offsetX!!.floatValue + amount.x)
                ExtraKeys.updateFloatValue(offsetY, offsetY!!.floatValue + amount.y)
            }
        }
    }

    private fun PointerInputScope.drop(
        index: Int, center: Float, firstStart: Float, lastEnd: Float, start: (Int) -> Float, end: (Int) -> Float,
    ) {
        val range = range!!
        val keys = keys!!
        val transfer = onTransfer
        val toLeading = onMoveToLeading
        val toTrailing = onMoveToTrailing
        when {
            transfer != null && kotlin.math.abs(offsetY!!.floatValue) > size.height / 2f -> transfer(index)
            toLeading != null && center >= lastEnd -> toLeading(index)
            toTrailing != null && center < firstStart -> toTrailing(index)
            else -> {
                val target = when {
                    center < firstStart -> range.first
                    center >= lastEnd -> range.last
                    else -> (range.first..range.last).firstOrNull { center >= start(it) && center < end(it) } ?: index
                }
                if (target != index) {
                    keys.add(target, keys.removeAt(index))
                }
            }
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
