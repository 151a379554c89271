package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// The terminal screen's (TerminalScreenUtils.kt's TerminalScreen) small lambdas, written from how the
// screen builds and calls them.

/**
 * The screen's remembered initial values, by kind: 23 the key bar's dismissed flag, 24 the fullscreen
 * flag, 25 whether the notes panel shows, 27 whether the soft keyboard was asked for (each a state
 * starting false); 26 the notes typed per tab (a state holding a map of tab id to text, empty);
 * 22 a lone pane's focus callback, which has nothing to do (the one pane is always the focused one).
 */
class StateInitializer(@JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        22 -> Unit
        23, 24, 25, 27 -> mutableStateOf(false)
        26 -> mutableStateOf(HashMap<String, String>())
        else -> throw IllegalStateException("StateInitializer kind $kind")
    }
}

/**
 * The screen's keep-screen-on effect (kind 1): while the screen shows and the setting is on, the
 * view keeps the display on; when the effect ends (a key changes, the screen goes) it lets it go.
 */
class KeepScreenOnEffect(
    @JvmField val view: View, @JvmField val keepScreenOn: Boolean, @JvmField val isVisible: Boolean, @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        view.keepScreenOn = keepScreenOn && isVisible
        return object : DisposableEffectResult {
            override fun dispose() {
                view.keepScreenOn = false
            }
        }
    }
}

/**
 * The screen's clean-ups run when it leaves the composition (kept under a Unit key), by kind: 15 the
 * host told the terminal is no longer see-through (false), 16 the status bar's colour handed back
 * (null: the host's own).
 */
class ResetDisposable(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            callback(if (kind.toInt() == 15) false else null)
        }
    }
}

/** The screen's see-through effect (kind 10): the host told whether the terminal is now see-through. */
class OpacityEffect(
    @JvmField val onTransparencyChange: (Any?) -> Any?, @JvmField val isTranslucent: Boolean, @JvmField val completion: Any?,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onTransparencyChange(isTranslucent)
        return Unit
    }
}

/**
 * The terminal screen's two-value actions, by kind: 28 the notes panel closed (its flag cleared) and the
 * keys handed back to the terminal (the pane's focus handle focused).
 */
class PairAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Any?>).value = false
                (first as FocusHandle).requester.requestFocus()
            }
            else -> throw IllegalStateException("PairAction kind $kind")
        }
    }
}

/**
 * The screen's IME watch (keyed on whether the soft keyboard shows): a visibility other than the last
 * one seen is kept and the time of the change noted (uptime, ms), which the keyboard handling reads.
 */
class ImeTracker(
    @JvmField val imeVisible: Boolean, @JvmField val lastImeVisible: MutableState<Any?>,
    @JvmField val changeTime: androidx.compose.runtime.MutableLongState, @JvmField val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (lastImeVisible.value != imeVisible) {
            lastImeVisible.value = imeVisible
            changeTime.longValue = android.os.SystemClock.uptimeMillis()
        }
        return Unit
    }
}

/**
 * The screen's effect kind 17 (keyed on the gestures setting and on whether any tab is open): the host
 * told whether the terminal's gestures are available now, the setting on and a tab open.
 */
fun EffectBlock(
    onGesturesAvailable: (Any?) -> Any?, gesturesEnabled: androidx.compose.runtime.State<*>,
    sessions: androidx.compose.runtime.State<*>, completion: Any?, kind: Byte,
): (Any?, Any?) -> Any? = GesturesAvailableEffect(onGesturesAvailable, gesturesEnabled, sessions, kind)

/**
 * The screen's effect kind 18 (keyed on the toast message): a message waiting in
 * [TerminalViewModel.toastMessage] shown as a short toast, then cleared.
 */
fun EffectBlock(
    toast: androidx.compose.runtime.State<*>, context: android.content.Context, viewModel: TerminalViewModel,
    completion: Any?, kind: Byte,
): (Any?, Any?) -> Any? = ToastEffect(toast, context, viewModel, kind)

/** [EffectBlock] kind 17's body. */
class GesturesAvailableEffect(
    @JvmField val onGesturesAvailable: (Any?) -> Any?, @JvmField val gesturesEnabled: androidx.compose.runtime.State<*>,
    @JvmField val sessions: androidx.compose.runtime.State<*>, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onGesturesAvailable(gesturesEnabled.value as Boolean && (sessions.value as List<*>).isNotEmpty())
        return Unit
    }
}

/** [EffectBlock] kind 18's body. */
class ToastEffect(
    @JvmField val toast: androidx.compose.runtime.State<*>, @JvmField val context: android.content.Context,
    @JvmField val viewModel: TerminalViewModel, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val message = toast.value as String? ?: return Unit
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        viewModel.toastMessage.value = null
        return Unit
    }
}

/**
 * The screen's message effects (keyed on the message), by kind: 0 the view model's error message, 1 its
 * info message ([TerminalViewModel.userMessage]): a message waiting in [message] is put in the screen's
 * toast ([TerminalViewModel.toastMessage], through [format], the message its one argument) and taken
 * from its own flow.
 */
class MessageEffect(
    @JvmField val viewModel: TerminalViewModel, @JvmField val format: String,
    @JvmField val message: androidx.compose.runtime.State<*>, @JvmField val completion: Any?, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val text = message.value as String? ?: return Unit
        viewModel.toastMessage.value = String.format(format, text)
        if (kind.toInt() == 0) viewModel.errorMessage.value = null else viewModel.infoMessage.value = null
        return Unit
    }
}

/**
 * The key bar's Ctrl key (kind 9): the Ctrl state it reports ([ctrlLatched], which the bar shows back as
 * latched) kept, and the host told ([onCtrlToggle]).
 */
class ButtonAction(
    @JvmField val onCtrlToggle: (Any?) -> Any?, @JvmField val ctrlLatched: MutableState<Any?>, @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(active: Any?): Any? {
        ctrlLatched.value = active
        onCtrlToggle(active)
        return Unit
    }
}

/** The key bar's compose-mode key (kind 10): the current tab's compose mode opened or closed; nothing without one. */
class ComposeToggle(@JvmField val controller: org.talrelix.terminal.ComposeController?, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        controller?.toggleComposeMode()
    }
}

/**
 * The modifier-key keeper the screen hands to each of its panes, one per view model (equal for the same one):
 * the key bar's Ctrl and Alt as the view model latches or locks them ([TerminalViewModel.toggleCtrl]).
 */
data class SessionModifierManager(val viewModel: TerminalViewModel) : org.talrelix.terminal.ModifierManager {
    override fun isCtrlLatched(): Boolean = viewModel.showArrowKeys.value || viewModel.showModifierKeys.value

    override fun isAltLatched(): Boolean = viewModel.showFunctionKeys.value || viewModel.showNavigationKeys.value

    override fun release() = viewModel.releaseModifiers()
}

/**
 * The screen's fullscreen effect (kind 1, keyed on the fullscreen flag): while fullscreen the window's
 * system bars are hidden (a swipe from the edge shows them for a moment), otherwise shown; the host is
 * told the flag ([onWindowInsets]) so that it can drop or keep its own insets.
 */
class WindowEffect(
    @JvmField val onWindowInsets: (Any?) -> Any?, @JvmField val window: android.view.Window?, @JvmField val view: View,
    @JvmField val fullscreenState: MutableState<Any?>, @JvmField val completion: Any?, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val fullscreen = fullscreenState.value as Boolean
        if (window != null) {
            val controller = androidx.core.view.WindowCompat.getInsetsController(window, view)
            if (fullscreen) {
                controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            }
        }
        onWindowInsets(fullscreen)
        return Unit
    }
}

/**
 * The fullscreen effect's clean-up (kind 1): when the screen leaves the composition the system bars come
 * back and the host is told fullscreen is over.
 */
class WindowDisposable(
    @JvmField val window: android.view.Window?, @JvmField val view: View, @JvmField val onWindowInsets: (Any?) -> Any?,
    @JvmField val fullscreenState: MutableState<Any?>, @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            if (window != null) {
                androidx.core.view.WindowCompat.getInsetsController(window, view).show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            }
            onWindowInsets(false)
        }
    }
}

/**
 * The screen's tab-switch effect (kind 25, keyed on the selected tab's index): the keyboard token the
 * panes get is moved on, so that the newly shown pane asks for the keys again.
 */
class IndexEffect(
    @JvmField val keyboardToken: androidx.compose.runtime.MutableIntState, @JvmField val completion: Any?, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        keyboardToken.intValue = keyboardToken.intValue + 1
        return Unit
    }
}
