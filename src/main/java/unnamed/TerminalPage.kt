package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import android.graphics.Typeface
import org.talrelix.terminal.AmbiwidthMode
import org.talrelix.terminal.ImeInputView
import org.talrelix.terminal.ModifierManager
import org.talrelix.terminal.KeyboardHandler

/**
 * The Terminal page of the pager (PageContentLambda's case 1, `MediaScreensKt.mediaPage`, which
 * is in no file of the first commit), until the first commit's terminal screen builds
 * (TerminalScreenUtils.kt's `TerminalScreen` and `TerminalPane`, waiting on the `Terminal`
 * composable, which is in no file). This shows [TerminalViewModel]'s tabs: their titles when there
 * is more than one (a tap selects one), the view model's error message, and the selected tab's
 * terminal pane, the first commit's [TerminalPane] (its overlays, gestures, colours and clipboard
 * hooks; its terminal content the written [TerminalPaneParts.body] while the `Terminal` composable
 * is in no file). Keys pressed while the screen has the focus go to the tab's session through
 * its [KeyboardHandler], as xterm sends them. Beside the screen stands the first commit's soft-keyboard
 * input, an [ImeInputView] (its input connection hands the text the keyboard commits to the same
 * handler); a tap on the screen gives it the focus and shows the soft keyboard, and the keys it
 * receives while focused (a hardware keyboard's) go to the handler too. Under the screen stands the
 * first commit's terminal toolbar ([ExtraKeys.ExtraKeysBar], which its terminal screen shows under
 * the terminal) with the default rows ([KeyItem.ROW1_KEYS], [KeyItem.ROW2_KEYS]); the bytes its keys
 * send go to the same handler. With no tab the page is the first commit's [NewSessionButton] (as its
 * terminal screen shows it, in the colour scheme's surface colours); a tap turns the pager to the
 * Connections page, where a connection opens a tab.
 */
object TerminalPage {
    /** How often the selected tab's screen is read again. */
    const val REFRESH_MS = 100L

    @JvmStatic
    @Composable
    fun render() {
        val model: TerminalViewModel = viewModel()
        val tabs by model.sessionsFlow.collectAsState()
        val selected by model.currentIndex.collectAsState()
        val error by model.errorMessageFlow.collectAsState()
        Column(Modifier.fillMaxSize()) {
            error?.let { Text(it) }
            if (tabs.size > 1) {
                PrimaryScrollableTabRow(selectedTabIndex = selected.coerceIn(0, tabs.size - 1)) {
                    tabs.forEachIndexed { index, tab ->
                        Tab(selected = index == selected, onClick = { model.selectTab(index) }, text = { Text(tab.name) })
                    }
                }
            }
            tabs.getOrNull(selected)?.let { screen(model, it) }
            if (tabs.isEmpty()) {
                val screens: ConnectionsViewModel2 = viewModel()
                val colors = MaterialTheme.colorScheme
                NewSessionButton(
                    14, colors.surface.value.toLong(), colors.onSurface.value.toLong(), Modifier.fillMaxSize(),
                    { screens.selectScreen(ScreenRoute.Connections) }, currentComposer, 0,
                )
            }
        }
    }

    /** The tab's terminal pane (the first commit's [TerminalPane]); keys typed on it go to the tab's session. */
    @Composable
    private fun screen(model: TerminalViewModel, tab: CommandSession) {
        val emulator = tab.emulator
        val keys: KeyboardHandler? = tab.keyboard
        val focus = remember { FocusRequester() }
        var ime by remember(emulator) { mutableStateOf<ImeInputView?>(null) }
        LaunchedEffect(tab.id) { focus.requestFocus() }
        Box(Modifier.fillMaxSize()) {
            if (keys != null) {
                AndroidView(
                    factory = { context ->
                        ImeInputView(context, keys, null, null, 12, null).apply {
                            setOnKeyListener { _, _, event -> keys.onKeyEvent(KeyEvent(event)) }
                            ime = this
                        }
                    },
                    modifier = Modifier.size(1.dp),
                    update = { it.`setKeyboardHandler$lib`(keys) },
                )
            }
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier.weight(1f).fillMaxWidth()
                        .onKeyEvent { keys?.onKeyEvent(it) ?: false }
                        .focusRequester(focus)
                        .focusable(),
                ) {
                    pane(model, tab) { ime?.showIme() ?: focus.requestFocus() }
                }
                if (keys != null) keyBar(keys, focus)
            }
        }
    }

    /** The modifier keys' manager the screen hands its panes. */
    private val MODIFIERS = object : ModifierManager {}

    /**
     * The selected tab's [TerminalPane], shown visible and focused as the first commit's terminal screen
     * shows its single pane, with the app's default theme (the colour scheme's), full opacity, a
     * monospace 14sp font, the cursor shown (a block: the content's cursor slot, which the first
     * commit's screen fills from its keyboard-always-shown setting) and gestures, long-press paste and
     * the mouse-mode hint on; a tap on it
     * shows the soft keyboard ([onFocus]).
     */
    @Composable
    private fun pane(model: TerminalViewModel, tab: CommandSession, onFocus: () -> Unit) {
        // The maps the pane registers its focus handle, selection and compose controllers in, by tab id.
        val maps = remember { Triple(mutableStateMapOf<Any?, Any?>(), mutableStateMapOf<Any?, Any?>(), mutableStateMapOf<Any?, Any?>()) }
        TerminalPane(
            model, tab, true, true, onFocus, TerminalTheme.SYSTEM, false, 1f, PADDING, 14, Typeface.MONOSPACE,
            AmbiwidthMode.NARROW, true, true, 0, false, true, true, true, {}, true, GestureConfig(null, null), false,
            MODIFIERS, false, tab.profileId, "Copy", "Paste", maps.first, maps.second, maps.third, currentComposer, 0, 0, 0,
        )
    }

    /** The horizontal padding (dp) of a pane's terminal rows (the first commit's content pads by this slot). */
    const val PADDING = 0

    /** The toolbar's default rows: the first commit's two rows of built-in keys. */
    @JvmField
    val DEFAULT_ROWS = ConfigHolder2(listOf(KeyItem.ROW1_KEYS.map { KeyItemEntry(it) }, KeyItem.ROW2_KEYS.map { KeyItemEntry(it) }))

    private val NONE = object : ValueProducer {
        override fun invoke(): Any = Unit
    }

    private fun toggle(body: () -> Unit): ValueProducer = object : ValueProducer {
        override fun invoke(): Any {
            body()
            return Unit
        }
    }

    /**
     * The terminal toolbar under the screen; its keys' bytes go to [keys] as typed text. Its Ctrl and
     * Alt keys latch [KeyboardHandler]'s sticky Ctrl and Alt (applied to the next key or character,
     * typed or sent, then released); Shift stays on for the toolbar's keys until the next one is sent.
     */
    @Composable
    private fun keyBar(keys: KeyboardHandler, focus: FocusRequester) {
        var ctrl by remember(keys) { mutableStateOf(false) }
        var alt by remember(keys) { mutableStateOf(false) }
        var shift by remember(keys) { mutableStateOf(false) }
        LaunchedEffect(keys) {
            while (true) {
                ctrl = keys.stickyCtrl
                alt = keys.stickyAlt
                delay(REFRESH_MS)
            }
        }
        val onSendBytes: (Any?) -> Unit = {
            keys.onTextInput(it as ByteArray)
            ctrl = keys.stickyCtrl
            alt = keys.stickyAlt
            shift = false
        }
        val onShift = toggle { shift = !shift }
        val onCtrl = toggle {
            keys.stickyCtrl = !keys.stickyCtrl
            ctrl = keys.stickyCtrl
        }
        val onAlt = toggle {
            keys.stickyAlt = !keys.stickyAlt
            alt = keys.stickyAlt
        }
        ExtraKeys.ExtraKeysBar(onSendBytes, { _: Any?, _: Any? -> Unit }, focus, ctrl, alt, false, false,
            shift, onShift, NONE, false, null, false, DEFAULT_ROWS, ListEvent.ALIGNED, false, null, null, 0f, 1f, onCtrl, onAlt,
            null, false, null, false, null, { _: Any? -> Unit }, false, null, null, emptyList<Any>(), null, null, null,
            false, null, false, null, false, null, false, null, null, null, null, null, null, null, Modifier.fillMaxWidth(),
            currentComposer, 0, 0, 0, 0, 0, -1, -1)
    }
}
