package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

// Names that the main pager's page content (PageContentLambda) builds and no other file holds a body for;
// each is written from what that caller hands it and where the value goes.

private fun call1(callback: Any?, argument: Any?): Any? = (callback as Function1<Any?, Any?>).invoke(argument)

private fun flag(state: State<*>): Boolean = state.value == true

/**
 * The pager's swipe on the Terminal and Files pages (PageContentLambda cases 1 and 4), over the pager state:
 * a drag that leaves the touch slop mostly sideways (its x more than twice its y) scrolls the pager and its
 * changes are consumed, unless [cancelCheck] (a no-argument callback returning a Boolean) says the page keeps
 * the gesture; [onDragging] (a one-argument callback) hears `true` when the pager starts following and `false`
 * when it has settled. On release a sideways fling of at least 200 dp/s is first offered to [onDirection]
 * (with `true` for a swipe to the right), which returns whether the page took it (the pager then goes back to
 * the page it started on); otherwise the pager settles one page on in the fling's direction, or on the
 * nearest page, and [onSettled] hears the page index it settled on.
 */
class SwipeGestureHandler(
    @JvmField val pager: PagerState,
    @JvmField val cancelCheck: Any,
    @JvmField val onDirection: Any,
    @JvmField val scope: CoroutineScope,
    @JvmField val onDragging: Any,
    @JvmField val onSettled: Any,
) : PointerInputEventHandler {
    private fun cancelled(): Boolean = (cancelCheck as Function0<*>).invoke() == true

    override suspend fun PointerInputScope.invoke() {
        val slop = viewConfiguration.touchSlop
        val minVelocity = density * 200f
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val startPage = pager.currentPage
            val tracker = VelocityTracker()
            tracker.addPointerInputChange(down)
            var dx = 0f
            var dy = 0f
            var decided = false
            var horizontal = false
            var stopped = false
            var dragging = false
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull() ?: break
                val step = change.positionChange()
                dx += step.x
                dy += step.y
                tracker.addPointerInputChange(change)
                if (!decided && dx * dx + dy * dy > slop * slop) {
                    horizontal = abs(dx) > abs(dy) * 2f
                    decided = true
                }
                if (decided && horizontal && !stopped) {
                    if (cancelled()) {
                        stopped = true
                    } else {
                        change.consume()
                        if (!dragging) {
                            dragging = true
                            call1(onDragging, true)
                        }
                        pager.dispatchRawDelta(-step.x)
                    }
                }
                if (!change.pressed) break
            }
            if (horizontal && !stopped && !cancelled()) {
                val flung = abs(tracker.calculateVelocity().x) >= minVelocity
                val taken = flung && call1(onDirection, dx > 0f) == true
                val target = when {
                    taken -> startPage
                    flung -> if (dx > 0f) startPage - 1 else startPage + 1
                    else -> pager.currentPage
                }.coerceIn(0, (pager.pageCount - 1).coerceAtLeast(0))
                scope.launch { settle(target, dragging) }
            } else if (dragging) {
                scope.launch { settle(pager.currentPage, true) }
            }
        }
    }

    private suspend fun settle(target: Int, dragging: Boolean) {
        pager.animateScrollToPage(target)
        if (dragging) call1(onDragging, false)
        call1(onSettled, target)
    }
}

/**
 * The Terminal page's two gesture switches (PageContentLambda case 1: kind 0 the basic gestures, shown from
 * [flag]; kind 1 the gestures' off switch): a tap stores the opposite of the shown value in the settings,
 * from the pager's scope.
 */
class ScopeLauncher3(
    @JvmField val navigator: CoroutineScope,
    @JvmField val settings: AppSettingsStore,
    @JvmField val flag: ValueHolder5,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        val next = flag.value != true
        val name = if (kind.toInt() == 0) "terminalBasicGestures" else "terminalGesturesDisabled"
        navigator.launch { settings.persistFlag(name, next) }
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * The Terminal page's desktop connect (PageContentLambda case 1, the terminal screen's seven-argument connect
 * callback): a VNC desktop at the host and port with its password and user, over the terminal's SSH session
 * (tunnelled when one is given), for the profile, under the display name, opened on the desktop view model;
 * then the Desktop page is selected from the pager's scope.
 */
class ScopeLauncher4(
    @JvmField val viewModel: DesktopViewModel,
    @JvmField val navigator: CoroutineScope,
    @JvmField val callbacks: ConnectionsViewModel2,
) : SevenArgFunction {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?): Any? {
        val host = arg1 as String
        val port = (arg2 as Number).toInt()
        val sessionId = arg5 as String?
        viewModel.connectVnc(port, host, arg3 as String?, arg4 as String?, sessionId, arg6 as String?, arg7 as String, sessionId != null)
        navigator.launch { callbacks.selectScreen(ScreenRoute.Desktop) }
        return Unit
    }
}

/**
 * Kind 1: the Terminal page's swipe check (PageContentLambda case 1): the page keeps the gesture while any of
 * its three flags (a selection, a latched modifier, a gesture of the screen's own) is set.
 */
class ChangeHandler(
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val third: MutableState<*>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? = flag(first) || flag(second) || flag(third)

    override fun invoke(): Any? = produce()
}

/** Kind 4: a state's setter (the Terminal page's status-bar colour, PageContentLambda case 1). */
class AuthRunnable(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : ResultCallback3, ValueProducer {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }

    /** Without an argument: the state's value. */
    override fun produce(): Any? = state.value

    override fun invoke(): Any? = produce()
}

/**
 * Kind 17: the Files page's swipe check (PageContentLambda case 4): the page keeps the gesture while entries
 * are selected or one of its three dialogs is open.
 */
class StateGroupLambda(
    @JvmField val selection: State<*>,
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val third: MutableState<*>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? =
        (selection.value as? Collection<*>)?.isNotEmpty() == true || flag(first) || flag(second) || flag(third)

    override fun invoke(): Any? = produce()
}

/**
 * Kind 23: the Files page's confirm over the desktop view model (PageContentLambda case 4): a rootfs import
 * the page confirmed is done with, so the desktop view model's import form starts over.
 */
class ConfirmHandler(@JvmField val viewModel: DesktopViewModel, @JvmField val kind: Byte) : ValueProducer {
    override fun produce(): Any? {
        viewModel.resetRootfsImport()
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * Kind 24: the Desktop page's effect keyed on the page's keyboard flag (PageContentLambda case 2): the desktop
 * view model shows or hides its keyboard as the flag says.
 */
class ToggleCallback(
    @JvmField val viewModel: DesktopViewModel,
    @JvmField val enabled: ValueHolder5,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val selector: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setKeyboardVisible(enabled.value == true)
    }
}
