package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// The terminal screen's (TerminalScreenUtils.kt's TerminalScreen) pane layout, written from how the
// screen reads it: one pane showing the current tab, or two tabs side by side.

/**
 * How the terminal screen lays out its panes ([TerminalViewModel.layoutState]): [Single], or two tabs
 * side by side, the first commit's [SplitH] (its ids are the tabs' ids, its fraction the left pane's
 * share of the width, row weights, so strictly between 0 and 1).
 */
interface PaneLayout {
    /** One pane, the current tab. */
    object Single : PaneLayout
}

/** A pane of a split: the left or the right one. */
enum class SplitSide { LEFT, RIGHT }

/** The waiting terminal screen's names for the two (TerminalScreenUtils.kt's TerminalScreen). */
typealias LayoutMode = PaneLayout
typealias PaneSide = SplitSide

/** The waiting terminal screen's name for a split ([SplitH]), with the names it reads its fields by. */
typealias SplitLayout = SplitH

/** The left pane's tab id. */
val SplitH.leftId: String get() = leftSessionId

/** The right pane's tab id. */
val SplitH.rightId: String get() = rightSessionId

/** The left pane's share of the width. */
val SplitH.ratio: Float get() = splitFraction

/**
 * The layout the screen shows at [widthDp] wide: a split only where the screen counts as wide (600dp,
 * the screen's own threshold), else one pane.
 */
fun resolveLayoutMode(mode: PaneLayout, widthDp: Int): PaneLayout =
    if (mode is SplitH && widthDp >= 600) mode else PaneLayout.Single

/**
 * An unfocused split pane's touch handler, by kind (0 the left pane, 1 the right): a finger put down on
 * the pane gives it the focus. It watches before the pane's terminal and consumes nothing, so the touch
 * still reaches the terminal.
 */
class PaneFocusHandler(@JvmField val viewModel: TerminalViewModel, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            viewModel.focusPane(if (kind.toInt() == 0) SplitSide.LEFT else SplitSide.RIGHT)
        }
    }
}

/** The current material3 colour scheme as the split's drag handle reads it ([AppColorScheme]'s packed roles). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun colorScheme(composer: androidx.compose.runtime.Composer): AppColorScheme = composer.consume(LocalColorScheme)

/** A modifier filling its parent's height (the drag handle's and its line's). */
@JvmField
val FillMaxHeightModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxHeight()

/** The drag handle's grip: a pill, its ends fully rounded. */
@JvmField
val PillShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(50)

/** The drag handle's accessibility description (kind 22): the semantics' content description. */
class DescriptionSemantics(@JvmField val description: String, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = description
        return Unit
    }
}

/** The split drag handle's tap (kind 4): [onTap] run on each tap. */
fun TapHandler(onTap: () -> Unit, kind: Byte): PointerInputEventHandler = SplitHandleTap(onTap, kind)

/** [TapHandler] kind 4's body. */
class SplitHandleTap(@JvmField val onTap: () -> Unit, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap() })
    }
}

/**
 * The split drag handle's drag: [dragging] is true while a drag goes on (the grip shows it), and as the
 * finger moves [onDrag] gets where it is across the handle's parent row, as a share of the row's width
 * (0 its start, 1 its end), found from the handle's place in the row ([position], the handle's layout
 * coordinates once it is placed; before that a drag hands on nothing).
 */
fun DragHandler(dragging: MutableState<Any?>, onDrag: (Any?) -> Any?, position: MutableState<Any?>): PointerInputEventHandler =
    SplitHandleDrag(dragging, onDrag, position)

/** [DragHandler]'s three-argument form's body. */
class SplitHandleDrag(
    @JvmField val dragging: MutableState<Any?>, @JvmField val onDrag: (Any?) -> Any?, @JvmField val position: MutableState<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragStart = { dragging.value = true },
            onDragEnd = { dragging.value = false },
            onDragCancel = { dragging.value = false },
            onHorizontalDrag = { change, _ ->
                val handle = position.value as? LayoutCoordinates
                val rowWidth = handle?.parentLayoutCoordinates?.size?.width ?: 0
                if (handle != null && rowWidth > 0) {
                    change.consume()
                    onDrag((handle.positionInParent().x + change.position.x) / rowWidth)
                }
            },
        )
    }
}

/** The split drag handle's restart block (kind 6): the handle composed again with the same callbacks. */
class DragHandleRestart(
    @JvmField val onDrag: (Any?) -> Any?, @JvmField val onTap: () -> Unit, @JvmField val changed: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        SplitDragHandle(AnimationDefaults.updateChangedFlags(changed or 1), composer as androidx.compose.runtime.Composer, onTap, onDrag)
        return Unit
    }
}
