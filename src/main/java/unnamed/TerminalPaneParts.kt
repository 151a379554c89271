package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlinx.coroutines.delay
import org.talrelix.terminal.KeyboardHandler
import org.talrelix.terminal.MouseDragPhase
import org.talrelix.terminal.SingleTouchSwipeMode
import org.talrelix.terminal.SwipeHoldDirection
import org.talrelix.terminal.TerminalGestureCallback
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalEmulatorImpl
import org.talrelix.terminal.TerminalNative
import org.talrelix.terminal.SelectionManager
import org.talrelix.terminal.SelectionRange

/** The terminal pane's composable pieces that its lambdas (TerminalPaneNames.kt) show. */
object TerminalPaneParts {
    /** How often the pane's screen is read again (the emulator tells no one of new output). */
    const val REFRESH_MS = 100L

    /** How long a swipe's finger stays still (after its step) before the swipe is held and repeats. */
    const val SWIPE_HOLD_MS = 400L

    /** Each emulator's key sender: one per emulator, shared by its tab, its pane and the page's input. */
    private val keyboards = java.util.WeakHashMap<TerminalEmulator, KeyboardHandler>()

    /** The key sender of [emulator] (made on first use). */
    @JvmStatic
    fun keyboardOf(emulator: TerminalEmulator): KeyboardHandler =
        synchronized(keyboards) { keyboards.getOrPut(emulator) { KeyboardHandler(emulator as TerminalEmulatorImpl) } }

    /**
     * The terminal the pane's content ([TerminalContentLambda]) calls as `ContextsKt.terminal` (the
     * first commit's `Terminal` composable is in no file): the emulator [vt]'s screen, its rows as text
     * in the content's [modifier] (background and padding), [foreground], font and size (a packed sp
     * [fontSize]), read again every [REFRESH_MS]; the emulator is resized to the rows and columns of the font's
     * cells that fit the pane. On the rows: the emulator's cursor while
     * [cursorVisible] and the program has not hidden it ([cursorStyle] 0 the cell in reversed colours,
     * any other the cell underlined); the text selection of the [SelectionManager] the terminal
     * publishes through [onSelectionController] (its cells on a tint of the foreground); web addresses
     * underlined, a tap on one handing it to [onLink]. It holds the pane's focus handle ([focusHandle]);
     * taking the focus runs [onFocus]; keys typed while focused go to the emulator as xterm sends them
     * (its [KeyboardHandler]). Touches go first to the pane's gesture handler (its [TerminalGestureCallback],
     * in cells of the font's size): a tap, a long press, a mouse wheel, a one-finger drag (a mouse drag
     * when the handler takes one, else scroll steps as its swipe modes say, a still finger after a step
     * holding the swipe); the screen's latched modifiers ([manager]) apply to the keys and text typed; what the
     * handler leaves, a tap on a web address opens it, another tap runs
     * [onTap] and a long press [onLongPress] (the pane's long-press paste, when wired). Under the rows stands
     * the soft keyboard's input view ([imeInput]). The scale, the size limits, the scrollback and the other
     * controllers have no part in this text view.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun terminal(
        vt: TerminalEmulator, modifier: Modifier, typeface: android.graphics.Typeface, mode: org.talrelix.terminal.AmbiwidthMode,
        fontSize: Long, minFontSize: Long, maxFontSize: Long, background: Long, foreground: Long, opacity: Float, focused: Boolean,
        cursorVisible: Boolean, cursorStyle: Int, focusHandle: org.talrelix.terminal.ScrollController, onFocus: ValueProducer,
        onTap: ValueProducer, forcedSize: Any?, manager: org.talrelix.terminal.ModifierManager, onSelectionController: ResultCallback3,
        onLink: ResultCallback3, onComposeController: ResultCallback3, onMessage: ResultCallback3, gestureCallback: TerminalGestureCallback?,
        scale: Float, onLongPress: ValueProducer?, onPaste: ValueProducer, gestureConfig: GestureConfig, vibrate: Boolean,
        onScrollController: ResultCallback3, onGestureInjector: ResultCallback3, selectionVisible: Boolean, cursorOnPress: Boolean,
    ) {
        val emulator = vt as TerminalEmulatorImpl
        val selection = remember(emulator) { SelectionManager(emulator) }
        LaunchedEffect(selection, onSelectionController) { onSelectionController.invoke(selection) }
        var screen by remember(emulator) { mutableStateOf(readScreen(emulator, selection)) }
        LaunchedEffect(emulator) {
            while (true) {
                screen = readScreen(emulator, selection)
                delay(REFRESH_MS)
            }
        }
        val keys = keyboardOf(emulator)
        // The screen's latched Ctrl and Alt apply to what is typed here.
        keys.modifiers = manager
        val handle = focusHandle as FocusHandle
        val size = Float.fromBits((fontSize and 0xffffffffL).toInt())
        val textColor = Color(foreground.toULong())
        val style = TextStyle(color = textColor, fontFamily = FontFamily(typeface), fontSize = size.sp)
        val measurer = rememberTextMeasurer()
        val cell = remember(measurer, style) { measurer.measure("M", style, maxLines = 1).size }
        // The rows and columns of the font's cells that fit the pane go to the emulator, whose onResize tells the session.
        var pane by remember(emulator) { mutableStateOf(IntSize.Zero) }
        LaunchedEffect(emulator, pane, cell) {
            if (pane != IntSize.Zero) {
                emulator.resize((pane.height / cell.height.coerceAtLeast(1)).coerceAtLeast(1), (pane.width / cell.width.coerceAtLeast(1)).coerceAtLeast(1))
            }
        }
        val gestures = gestureCallback
        val current by rememberUpdatedState(screen)
        val tap = { onTap.produce() }
        val tapAt = { at: IntOffset ->
            val link = current.linkAt(at.y, at.x)
            if (link != null) onLink.invoke(link) else tap()
        }
        val longPressPaste: (() -> Unit)? = onLongPress?.let { paste -> { paste.produce() } }
        Column(
            modifier
                .onSizeChanged { pane = it }
                .onKeyEvent { keys.onKeyEvent(it) }
                .focusRequester(handle.requester)
                .onFocusChanged { if (it.isFocused) onFocus.produce() }
                .focusable()
                .semantics {
                    onClick { tap(); true }
                    longPressPaste?.let { paste -> onLongClick { paste(); true } }
                }
                .pointerInput(gestures, cell, longPressPaste) {
                    detectTapGestures(
                        onTap = { at ->
                            val (x, y) = cellAt(at, cell)
                            if (gestures?.onTap(x, y) != true) tapAt(IntOffset(x, y))
                        },
                        onLongPress = { at ->
                            val (x, y) = cellAt(at, cell)
                            if (gestures?.onLongPress(x, y) != true) longPressPaste?.invoke()
                        },
                    )
                }
                .pointerInput(gestures, cell) { if (gestures != null) drags(gestures, cell) }
                .pointerInput(gestures, cell) { if (gestures != null) wheel(gestures, cell) },
        ) {
            val cursorShown = cursorVisible && screen.cursorShown
            for (row in screen.rows.indices) {
                Text(screen.styledRow(row, cursorShown, cursorStyle, textColor, Color(background.toULong())), style = style, maxLines = 1, softWrap = false)
            }
            imeInput(keys, onPaste)
        }
    }

    /**
     * The terminal's soft-keyboard input beside its rows: the first commit's [ImeInputView] (1 dp), its input
     * connection's committed text and the keys it receives while focused handed to [keys]. Its update is the
     * first commit's [ImeInputLambda] mode 0 over the stored keyboard mode (the Settings tab's keyboard mode
     * row: raw, standard, or custom with its IME flags; none of them the secure mode) and [onPaste], so the
     * view's EditorInfo follows the mode.
     */
    @Composable
    private fun imeInput(keys: KeyboardHandler, onPaste: ValueProducer) {
        val app = androidx.compose.ui.platform.LocalContext.current.applicationContext as HavenBaseApplication
        val settings = remember(app) { (app.generatedComponent() as HavenAppComponent).appSettingsStoreProvider.get() as AppSettingsStore }
        val raw by settings.rawKeyboardMode.collectAsState(false)
        val custom by settings.customImeFlagsEnabled.collectAsState(false)
        val standard by settings.allowStandardKeyboard.collectAsState(false)
        val noPersonalizedLearning by settings.imeFlagNoPersonalizedLearning.collectAsState(false)
        val noExtractUi by settings.imeFlagNoExtractUi.collectAsState(false)
        val visiblePassword by settings.imeFlagVisiblePassword.collectAsState(false)
        val noSuggestions by settings.imeFlagNoSuggestions.collectAsState(false)
        val autoCorrect by settings.imeFlagAutoCorrect.collectAsState(false)
        val fullEditor by settings.imeFlagFullEditor.collectAsState(false)
        val flags = if (custom) org.talrelix.terminal.ImeFlagBundle(noPersonalizedLearning, noExtractUi, visiblePassword, noSuggestions,
            autoCorrect, fullEditor) else null
        val view = remember { mutableStateOf<Any?>(null) }
        val update = ImeInputLambda(keys, raw, standard, flags, onPaste, view)
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { context ->
                org.talrelix.terminal.ImeInputView(context, keys, null, null, 12, null).apply {
                    setOnKeyListener { _, _, event -> keys.onKeyEvent(androidx.compose.ui.input.key.KeyEvent(event)) }
                }
            },
            modifier = Modifier.size(1.dp),
            update = { update.invoke(it) },
        )
    }

    /** A web address in a row: the first commit's `TerminalSelectionUtils.URL_PATTERN` found anywhere in the text. */
    private val LINK = Regex("""(?:https?://|www\.)[\w-]+(?:\.[\w-]+)+(?:[/:?#@!$&'()*+,;=._~%\[\]-]\S*)?""", RegexOption.IGNORE_CASE)

    /**
     * One read of an emulator's screen: each row's cells as text (an empty cell a blank, a wide
     * character's second cell none) and where each column starts in it, the cursor cell and whether
     * the program shows it, and the selection.
     */
    data class ScreenRead(
        val rows: List<String>, val starts: List<List<Int>>, val cursorRow: Int, val cursorCol: Int, val cursorShown: Boolean,
        val selection: SelectionRange?,
    ) {
        /** The part of [row]'s text from column [from] up to (not with) column [to]. */
        private fun span(row: Int, from: Int, to: Int): IntRange {
            val at = starts[row]
            return at[from.coerceIn(0, at.size - 1)] until at[to.coerceIn(0, at.size - 1)]
        }

        /** [row]'s text, trailing blanks dropped that neither the selection nor the cursor (when [cursor]) covers. */
        fun rowText(row: Int, cursor: Boolean): String {
            val text = rows[row]
            var end = text.trimEnd().length
            if (cursor && row == cursorRow) end = maxOf(end, span(row, cursorCol, cursorCol + 1).last + 1)
            val range = selection
            if (range != null && row in range.startRow..range.endRow) {
                end = maxOf(end, span(row, 0, if (row == range.endRow) range.endCol + 1 else starts[row].size - 1).last + 1)
            }
            return text.substring(0, end.coerceIn(0, text.length))
        }

        /** The web address at column [col] of [row], if one is there. */
        fun linkAt(row: Int, col: Int): String? {
            if (row !in rows.indices) return null
            val at = span(row, col, col + 1).first
            return LINK.findAll(rowText(row, false)).firstOrNull { at in it.range }?.value
        }

        /**
         * [row] as drawn: web addresses underlined, the selected cells on a tint of [foreground], the
         * cursor cell (when [cursorShown]) in reversed colours for [cursorStyle] 0, underlined for any other.
         */
        fun styledRow(row: Int, cursorShown: Boolean, cursorStyle: Int, foreground: Color, background: Color): AnnotatedString {
            val text = rowText(row, cursorShown)
            return buildAnnotatedString {
                append(text)
                for (link in LINK.findAll(text)) {
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), link.range.first, link.range.last + 1)
                }
                val range = selection
                if (range != null && row in range.startRow..range.endRow) {
                    val cells = span(row, if (row == range.startRow) range.startCol else 0, if (row == range.endRow) range.endCol + 1 else starts[row].size - 1)
                    if (!cells.isEmpty()) addStyle(SpanStyle(background = foreground.copy(alpha = 0.4f)), cells.first, cells.last + 1)
                }
                if (cursorShown && row == cursorRow) {
                    val cells = span(row, cursorCol, cursorCol + 1)
                    if (!cells.isEmpty()) {
                        val cursor = if (cursorStyle == 0) SpanStyle(color = background, background = foreground)
                        else SpanStyle(textDecoration = TextDecoration.Underline)
                        addStyle(cursor, cells.first, cells.last + 1)
                    }
                }
            }
        }
    }

    /** The screen of [emulator] now as text, a line per row, trailing blanks dropped. */
    @JvmStatic
    fun screenText(emulator: TerminalEmulator): String {
        val impl = emulator as TerminalEmulatorImpl
        return readScreen(impl, SelectionManager(impl)).rows.joinToString("\n") { it.trimEnd() }.trimEnd() + "\n"
    }

    /** The screen of [emulator] now, with [selection]'s range. */
    private fun readScreen(emulator: TerminalEmulatorImpl, selection: SelectionManager): ScreenRead = synchronized(emulator) {
        val terminal = emulator.terminal
        val rows = ArrayList<String>(terminal.rows)
        val starts = ArrayList<List<Int>>(terminal.rows)
        for (row in 0 until terminal.rows) {
            val line = terminal.getLine(row)
            val text = StringBuilder(line.length())
            val at = ArrayList<Int>(line.length() + 1)
            for (col in 0 until line.length()) {
                at.add(text.length)
                val cp = line.codepoints[col]
                if (cp != TerminalNative.WIDE_TAIL) text.appendCodePoint(if (cp == 0) ' '.code else cp)
            }
            at.add(text.length)
            rows.add(text.toString())
            starts.add(at)
        }
        ScreenRead(rows, starts, terminal.cursorRow, terminal.cursorCol, terminal.isCursorVisible, selection.selectionRange)
    }

    /** The cell (column, row) under a point of the pane, for a cell of [cell]'s size. */
    private fun cellAt(at: Offset, cell: IntSize): IntOffset =
        IntOffset((at.x / cell.width.coerceAtLeast(1)).toInt().coerceAtLeast(0), (at.y / cell.height.coerceAtLeast(1)).toInt().coerceAtLeast(0))

    /** A mouse wheel turned over the pane: one scroll (up for a wheel turned away) at the cell under the pointer. */
    private suspend fun PointerInputScope.wheel(gestures: TerminalGestureCallback, cell: IntSize) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                if (event.type != PointerEventType.Scroll) continue
                val change = event.changes.first()
                val delta = change.scrollDelta.y
                val (x, y) = cellAt(change.position, cell)
                if (delta != 0f && gestures.onScroll(x, y, delta < 0f)) change.consume()
            }
        }
    }

    /**
     * One-finger drags past the touch slop. When the handler takes a mouse drag at the cell where the
     * finger went down, the drag is reported as it moves from cell to cell and where it ends. Else the
     * drag's main axis picks the handler's swipe mode: [SingleTouchSwipeMode.TrackFingerByRowHeight] a
     * scroll step for each cell's height (width) the finger moves; [SingleTouchSwipeMode.SingleStepWithReversal]
     * one step, another the other way each time the finger turns back by a cell, and a finger held still
     * for [SWIPE_HOLD_MS] holds the swipe (the handler repeats it, told each turn, until the finger lifts);
     * [SingleTouchSwipeMode.Default] leaves the drag to the pane (its screen does not scroll). A finger moving
     * down scrolls up, a finger moving right steps right.
     */
    private suspend fun PointerInputScope.drags(gestures: TerminalGestureCallback, cell: IntSize) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val slop = awaitTouchSlopOrCancellation(down.id) { change, _ -> change.consume() } ?: return@awaitEachGesture
            val start = cellAt(down.position, cell)
            if (gestures.onMouseDrag(start.x, start.y, MouseDragPhase.Start)) {
                var last = start
                var change: PointerInputChange? = slop
                while (change != null && change.pressed) {
                    change.consume()
                    val at = cellAt(change.position, cell)
                    if (at != last) {
                        gestures.onMouseDrag(at.x, at.y, MouseDragPhase.Move)
                        last = at
                    }
                    change = nextChange(down.id)
                }
                gestures.onMouseDrag(last.x, last.y, MouseDragPhase.End)
                return@awaitEachGesture
            }
            val moved = slop.position - down.position
            val vertical = abs(moved.y) >= abs(moved.x)
            val mode = if (vertical) gestures.verticalSingleTouchSwipeMode() else gestures.horizontalSingleTouchSwipeMode()
            val quantum = (if (vertical) cell.height else cell.width).coerceAtLeast(1).toFloat()
            fun along(p: Offset) = if (vertical) p.y else p.x
            fun step(forward: Boolean) {
                if (vertical) gestures.onScroll(start.x, start.y, forward) else gestures.onHorizontalScroll(start.x, start.y, forward)
            }
            fun direction(forward: Boolean) = when {
                vertical && forward -> SwipeHoldDirection.Down
                vertical -> SwipeHoldDirection.Up
                forward -> SwipeHoldDirection.Right
                else -> SwipeHoldDirection.Left
            }
            var change: PointerInputChange? = slop
            when (mode) {
                SingleTouchSwipeMode.TrackFingerByRowHeight -> {
                    var origin = along(down.position)
                    while (change != null && change.pressed) {
                        change.consume()
                        while (along(change.position) - origin >= quantum) {
                            step(true)
                            origin += quantum
                        }
                        while (origin - along(change.position) >= quantum) {
                            step(false)
                            origin -= quantum
                        }
                        change = nextChange(down.id)
                    }
                }
                SingleTouchSwipeMode.SingleStepWithReversal -> {
                    var forward = along(moved) > 0f
                    step(forward)
                    // The farthest point the finger reached in its current direction, and when it last moved on.
                    var extreme = along(slop.position)
                    var movedAt = slop.uptimeMillis
                    var holding = false
                    var holdRefused = false
                    while (change != null && change.pressed) {
                        change.consume()
                        val now = along(change.position)
                        val further = if (forward) now - extreme else extreme - now
                        if (further > 0f) {
                            extreme = now
                            if (further >= 1f) movedAt = change.uptimeMillis
                        } else if (-further >= quantum) {
                            forward = !forward
                            extreme = now
                            movedAt = change.uptimeMillis
                            if (holding) gestures.onSwipeHold(direction(forward)) else step(forward)
                        }
                        val wait = if (holding || holdRefused) null else (SWIPE_HOLD_MS - (change.uptimeMillis - movedAt)).coerceAtLeast(0L)
                        val next = if (wait == null) nextChange(down.id) else nextChangeWithin(down.id, wait)
                        if (next === STILL) {
                            holding = gestures.onSwipeHoldStart(start.x, start.y, direction(forward))
                            holdRefused = !holding
                        } else {
                            change = next as PointerInputChange?
                        }
                    }
                    if (holding) gestures.onSwipeHoldEnd()
                }
                else -> {
                    while (change != null && change.pressed) {
                        change.consume()
                        change = nextChange(down.id)
                    }
                }
            }
        }
    }

    /** What [nextChangeWithin] gives when the finger did not move within the time it was given. */
    private val STILL = Any()

    /** The next change of the pointer [id]; null once it is gone. */
    private suspend fun AwaitPointerEventScope.nextChange(id: PointerId): PointerInputChange? =
        awaitPointerEvent().changes.firstOrNull { it.id == id }

    /** The next change of the pointer [id] within [timeoutMs]: null once it is gone, [STILL] when none came. */
    private suspend fun AwaitPointerEventScope.nextChangeWithin(id: PointerId, timeoutMs: Long): Any? =
        withTimeoutOrNull(timeoutMs) { nextChange(id) ?: Unit }.let { if (it == null) STILL else it as? PointerInputChange }

    /** The notice banner: the notice's message; a tap answers it. */
    @JvmStatic
    @Composable
    fun noticeBanner(message: String, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        ) {
            Text(message, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The inline-image dialog's title. */
    @JvmField
    val IMAGE_DIALOG_TITLE: @Composable () -> Unit = { Text("Inline image") }

    /** The inline-image dialog's text: the program's image and the protocol it came by. */
    @JvmStatic
    @Composable
    fun imageDialogText(protocol: String) {
        Text("The program sent an image ($protocol). Show it?")
    }

    /** The inline-image dialog's buttons: Show (this image) and Always (this tab's images from now on). */
    @JvmStatic
    @Composable
    fun imageDialogButtons(onShow: () -> Unit, onAlways: () -> Unit) {
        Row {
            TextButton(onClick = onAlways) { Text("Always") }
            TextButton(onClick = onShow) { Text("Show") }
        }
    }

    /** material3's AlertDialog over the given composable lambdas (the dismiss button's slot empty when null). */
    @JvmStatic
    @Composable
    fun alertDialog(
        onDismissRequest: () -> Unit, confirmButton: ComposableLambda, dismissButton: ComposableLambda?, title: ComposableLambda?,
        text: ComposableLambda?,
    ) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton as @Composable () -> Unit,
            dismissButton = dismissButton as (@Composable () -> Unit)?,
            title = title as (@Composable () -> Unit)?,
            text = text as (@Composable () -> Unit)?,
        )
    }
}
