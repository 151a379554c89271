package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.StateFlow
import org.talrelix.terminal.ScrollController
import org.talrelix.terminal.SelectionController
import org.talrelix.terminal.TerminalEmulator

// Names the first commit's TerminalPane (TerminalScreenUtils.kt) uses for the pane's hooks, effects
// and callbacks; none of them stands in any other file, so each is written from this one caller.

/** The pane's tab readers: kind 0 the alternate-screen flag, 1 the cursor-keys mode, 2 the terminal engine. */
typealias SessionLambda = StateSupplier

/** The pane's root modifier: the whole space it is given. */
@JvmField
val FillMaxSizeModifier: Modifier = DimensionUtils.fillMaxSize

/** foundation's BoxScope inside a Box, for `align`. */
object BoxScopeInstance {
    fun align(modifier: Modifier, alignment: Alignment): Modifier = TerminalScreenCalls.alignInBox(modifier, alignment)
}

/**
 * A terminal colour theme: [SYSTEM] takes its colours from the app's colour scheme (light or dark);
 * another theme has its own background, foreground and 16 palette colours (packed ARGB).
 */
enum class TerminalTheme(@JvmField val background: Long, @JvmField val foreground: Long, @JvmField val palette: List<Long>) {
    SYSTEM(0L, 0L, emptyList());

    fun isSystem(): Boolean = this == SYSTEM
}

/** What the terminal's pointer-input modifier runs its gestures on: a gesture target and its options. */
class GestureConfig(@JvmField val target: Any?, @JvmField val options: Any?)

/**
 * A tab's pending inline-image question: the [request] the emulator asks about and [callback], which
 * takes the answer (allowed, always).
 */
class InlineImageState(@JvmField val request: org.talrelix.terminal.InlineImageRequest, @JvmField val callback: (Any?, Any?) -> Any?) {
    companion object {
        /** The dialog's change flags for a state compared by identity. */
        const val stableFlags: Int = 8
    }
}

/** The pane's focus: the requester its terminal content holds, registered under the session's id for the screen. */
class FocusHandle : ScrollController {
    @JvmField val requester = FocusRequester()

    /** Moves the focus to the pane's terminal; false while the content is not placed. */
    fun requestFocus(): Boolean = runCatching { requester.requestFocus() }.isSuccess
}

/** Kind 22: the pane's copy hook, a copied text put on the platform clipboard as plain text. */
class ClipboardCopy(@JvmField val clipboard: android.content.ClipboardManager, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        clipboard.setPrimaryClip(ClipData.newPlainText("terminal", text.toString()))
        return Unit
    }
}

/**
 * The pane's tab actions by kind: 12 a paste (the clipboard's text sent to the host, bracketed while
 * the program asked for it), 13 the pane's focus handle registered under its session's id; the screen's
 * 11 (the notes typed into the tab) and 10 (the key bar's save: a document picked for the screen's text).
 */
class TripleAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            12 -> {
                val text = (first as androidx.compose.ui.platform.ClipboardManager).getText()?.text ?: return
                val session = second as CommandSession
                val bracketed = (third as State<*>).value as Boolean
                session.sendBytes.invoke(bracketedPasteText(text, bracketed).toByteArray(Charsets.UTF_8))
            }
            13 -> (first as SnapshotStateMap<Any?, Any?>)[(second as CommandSession).id] = third
            10 -> {
                // The key bar's save: the document picker opened for the screen's text, [third] the name offered.
                @Suppress("UNCHECKED_CAST")
                (second as androidx.activity.result.ActivityResultLauncher<Any?>).launch(third)
            }
            11 -> {
                // The notes panel's send: the tab's note typed into its session, bracketed while the program asked.
                val session = first as CommandSession
                val note = ((second as State<*>).value as Map<*, *>)[session.id] as String? ?: return
                val bracketed = (third as State<*>).value as Boolean
                session.sendBytes.invoke(bracketedPasteText(note, bracketed).toByteArray(Charsets.UTF_8))
            }
            else -> throw IllegalStateException("TripleAction kind $kind")
        }
    }
}

/**
 * The pane's registration under its session's id, kept while the pane stands: its focus handle and the
 * selection and compose controllers its terminal published; on leaving, each entry that is still this
 * pane's goes.
 */
class SessionRegistration(
    @JvmField val focusHandles: SnapshotStateMap<Any?, Any?>, @JvmField val session: CommandSession, @JvmField val focusHandle: FocusHandle,
    @JvmField val selectionControllers: SnapshotStateMap<Any?, Any?>, @JvmField val composeControllers: SnapshotStateMap<Any?, Any?>,
    @JvmField val selectionState: MutableState<Any?>, @JvmField val composeState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val id = session.id
        focusHandles[id] = focusHandle
        selectionState.value?.let { selectionControllers[id] = it }
        composeState.value?.let { composeControllers[id] = it }
        return object : DisposableEffectResult {
            override fun dispose() {
                if (focusHandles[id] === focusHandle) focusHandles.remove(id)
                if (selectionControllers[id] === selectionState.value) selectionControllers.remove(id)
                if (composeControllers[id] === composeState.value) composeControllers.remove(id)
            }
        }
    }
}

/** Kind 7, keyed on the pane's focus: a pane that loses the focus drops its text selection. */
class FocusEffect(@JvmField val focused: Boolean, @JvmField val selectionState: MutableState<Any?>, @JvmField val completion: Any?, @JvmField val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (!focused) (selectionState.value as? SelectionController)?.clearSelection()
        return Unit
    }
}

/** Keyed on visibility and focus: a shown, focused pane takes the input focus and shows the soft keyboard. */
class KeyboardFocusEffect(
    @JvmField val visible: Boolean, @JvmField val focused: Boolean, @JvmField val view: View, @JvmField val focusHandle: FocusHandle,
    @JvmField val keyboardController: SoftwareKeyboardController?, @JvmField val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (visible && focused && focusHandle.requestFocus()) keyboardController?.show()
        return Unit
    }
}

/** The mouse-mode hint: when the focused pane's program turns mouse reporting on and hints are on, a short message says so. */
class BellEffect(
    @JvmField val focused: Boolean, @JvmField val hintEnabled: Boolean, @JvmField val context: Context, @JvmField val message: String,
    @JvmField val mouseModeState: State<*>, @JvmField val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (focused && hintEnabled && mouseModeState.value == true) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/**
 * Kind 3, the gesture handler's Shift flag for the keys a gesture sends: a gesture starting on an
 * unfocused pane first tells the pane (onGestureStart); the keys go without Shift.
 */
class GestureStartAction(@JvmField val focused: Boolean, @JvmField val onGestureStart: () -> Unit, @JvmField val kind: Byte) : FlagSource {
    override fun getValue(): Any {
        if (!focused) onGestureStart()
        return false
    }
}

/**
 * The clipboard inside the pane's terminal content: the platform clipboard's access, kept with the
 * tab's terminal reader and the selection's actions.
 */
class TerminalClipboard(
    @JvmField val access: androidx.compose.ui.platform.ClipboardManager, @JvmField val terminal: StateSupplier, @JvmField val onCopied: StateAction,
    @JvmField val onPasted: StateAction,
) : androidx.compose.ui.platform.ClipboardManager {
    override fun getText(): AnnotatedString? = access.getText()

    override fun setText(annotatedString: AnnotatedString) = access.setText(annotatedString)

    override fun hasText(): Boolean = access.hasText()
}

/** The pane's colours handed to its tab's emulator: the 16-colour palette and the default foreground and background. */
class PaletteApplier(
    @JvmField val boldAsBright: Boolean, @JvmField val palette: IntArray, @JvmField val foreground: Int, @JvmField val background: Int,
) : (Any?) -> Any? {
    override fun invoke(emulator: Any?): Any? {
        (emulator as TerminalEmulator).applyColorScheme(palette, foreground, background)
        return Unit
    }
}

/**
 * Kind 9, keyed on the colours and the emulator: the colours applied to the tab's emulator; kind 10 (the
 * terminal screen's, keyed on the status bar's colour): [value], the colour (null: none), handed to [apply].
 */
class ValueEffect(
    @JvmField val session: CommandSession?, @JvmField val apply: (Any?) -> Any?, @JvmField val completion: Any?, @JvmField val kind: Byte,
    @JvmField val value: Any? = null,
) : (Any?, Any?) -> Any? {
    constructor(callback: (Any?) -> Any?, value: Any?, completion: Any?, kind: Byte) : this(null, callback, completion, kind, value)

    override fun invoke(scope: Any?, continuation: Any?): Any? = if (kind.toInt() == 10) apply(value) else apply(session!!.emulator)
}

/**
 * Kind 19: the colours applied to the tab's emulator whenever the pane's emulator effect runs; kind 18
 * (the terminal screen's notes panel): the text typed kept in [notes] (tab id to text) under the tab's id.
 */
class PairCallback(
    @JvmField val session: CommandSession, @JvmField val apply: ((Any?) -> Any?)?, @JvmField val kind: Byte,
    @JvmField val notes: MutableState<Any?>? = null,
) : (Any?) -> Any? {
    constructor(notes: MutableState<Any?>, session: CommandSession, kind: Byte) : this(session, null, kind, notes)

    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 18) {
            notes!!.value = HashMap(notes.value as Map<*, *>).apply { put(session.id, value) }
            return Unit
        }
        return apply!!(value ?: session.emulator)
    }
}

/**
 * The pane's answer to its tab's inline-image question (kind 1): handed to the pending request, which then goes;
 * kind 0, the key bar's text: [first] typed into the tab (as UTF-8), bracketed when [second] is true.
 */
class SessionEffect(@JvmField val viewModel: TerminalViewModel, @JvmField val session: CommandSession, @JvmField val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(allowed: Any?, always: Any?): Any? {
        if (kind.toInt() == 0) {
            session.sendBytes.invoke(bracketedPasteText(allowed.toString(), always == true).toByteArray(Charsets.UTF_8))
            return Unit
        }
        val pending = viewModel.inlineImages.forSession(session.id).request
        val state = pending.value ?: return Unit
        pending.value = null
        return state.callback(allowed, always)
    }
}

/**
 * The banners' answers by kind (and the key bar's Sudo, kind 0: the tab's profile's stored sudo password unlocked and
 * handed to the tab, [TerminalViewModel.fillSudoPassword]): 1 the notice dismissed, 2 the password prompt accepted (the tab
 * selected for the answer, the banner gone), 3 the prompt declined (the banner gone).
 */
class SessionCallback private constructor(
    @JvmField val viewModel: TerminalViewModel?,
    @JvmField val session: CommandSession?,
    @JvmField val kind: Byte,
    @JvmField val connections: ConnectionsViewModel?,
    @JvmField val profile: ConnectionProfile?,
) : () -> Any?, (Any?) -> Any? {
    constructor(viewModel: TerminalViewModel, session: CommandSession, kind: Byte) : this(viewModel, session, kind, null, null)

    /** Kind 0, the connections screen's sessions dialog's Disconnect: every session of [profile] ends. */
    constructor(viewModel: ConnectionsViewModel, profile: ConnectionProfile, kind: Byte) : this(null, null, kind, viewModel, profile)

    override fun invoke(value: Any?): Any? {
        connections!!.disconnect(profile!!.id)
        return Unit
    }

    override fun invoke(): Any? {
        val viewModel = viewModel!!
        val session = session!!
        when (kind.toInt()) {
            0 -> viewModel.fillSudoPassword(session)
            1 -> session.noticeFlow.value = null
            2 -> {
                viewModel.selectSessionById(session.sessionId)
                session.dismissPrompt()
            }
            3 -> session.dismissPrompt()
            else -> throw IllegalStateException("SessionCallback kind $kind")
        }
        return Unit
    }
}

/** Kind 1, the prompt banner's Open: the pane's view takes the focus and the soft keyboard shows for the answer. */
class ViewAction(@JvmField val viewModel: TerminalViewModel, @JvmField val view: View, @JvmField val hostId: String, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        view.requestFocus()
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        input.showSoftInput(view, 0)
    }
}

/** Runs [onEmulator] with the pane's emulator each time the emulator changes (a DisposableEffect keyed on it). */
fun EmulatorEffect(emulator: TerminalEmulator, key: Any?, onEmulator: (Any?) -> Any?, composer: Composer, changed: Int) {
    Effects.disposableEffect(emulator, { _: DisposableEffectScope ->
        onEmulator(emulator)
        object : DisposableEffectResult {
            override fun dispose() = Unit
        }
    }, composer)
}

/** SharedBlock kind 16, the pane's open hook: a link or file (its URI) opened with the app that views it. */
fun openInViewer(context: Context, target: Any?, type: Any?) {
    val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = Uri.parse(target.toString())
    if (type is String) intent.setDataAndType(uri, type) else intent.data = uri
    context.startActivity(intent)
}

/** A notice the terminal pane's banner shows over its tab until tapped. */
class BannerNotice(@JvmField val message: String)

/** The notice banner's content: the notice's message on a banner; a tap answers it. */
class BannerContent(@JvmField val noticeState: State<*>, @JvmField val onClick: () -> Unit) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val notice = noticeState.value as BannerNotice? ?: return
        TerminalScreenCalls.noticeBanner(notice.message, onClick, composer, 0)
    }
}

/**
 * The screen's dialog blocks, by kind: 21 NoticeBanner's restart block (the same call again with the caller's flags);
 * the edit dialog's 22 Save button (the edited text handed to onSave), 23 its field (the value under the entry's key)
 * and 24 its restart block; 25 the action dialog's text (its field, option and secondary action).
 */
class DialogBlock private constructor(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Byte, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    constructor(kind: Byte, changed: Int, onClick: () -> Unit, notice: StateFlow<Any?>, modifier: Modifier?) :
        this(onClick, notice, modifier, kind, changed)

    constructor(onSave: (Any?) -> Any?, valueState: MutableState<Any?>, entry: Map.Entry<String, String>, kind: Byte) :
        this(onSave, valueState, entry, kind, 0)

    constructor(request: EditRequest, valueState: MutableState<Any?>, entry: Map.Entry<String, String>, kind: Byte) :
        this(request, valueState, entry, kind, 0)

    constructor(kind: Byte, changed: Int, onDismiss: () -> Unit, request: EditRequest, onSave: (Any?) -> Any?) :
        this(onDismiss, request, onSave, kind, changed)

    /** Kind 25, the action dialog's text: its field, its option and its secondary action. */
    constructor(onSecondary: () -> Unit, inputState: MutableState<Any?>, optionState: MutableState<Any?>) :
        this(onSecondary, inputState, optionState, 25, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind.toInt()) {
            21 -> NoticeBanner(
                second as StateFlow<Any?>, first as () -> Unit, third as Modifier?, composer as Composer,
                AnimationDefaults.updateChangedFlags(changed or 1),
            )
            22 -> {
                val valueState = second as MutableState<Any?>
                TerminalScreenCalls.textButton(TerminalScreenParts.SAVE, true, { (first as (Any?) -> Any?)(valueState.value) }, composer as Composer, 0)
            }
            23 -> TerminalScreenCalls.valueField((third as Map.Entry<String, String>).key, second as MutableState<Any?>, composer as Composer, 0)
            25 -> showIn(composer as Composer) {
                TerminalScreenViews.actionFields(second as MutableState<Any?>, third as MutableState<Any?>, first as () -> Unit)
            }
            24 -> EditValueDialog(
                second as EditRequest, first as () -> Unit, third as (Any?) -> Any?, composer as Composer,
                AnimationDefaults.updateChangedFlags(changed or 1),
            )
            else -> throw IllegalStateException("DialogBlock kind $kind")
        }
        return Unit
    }
}

/** The image dialog's dismissal (kind 0): the image refused, once. */
class ImageDialogDismiss(@JvmField val onResult: (Any?, Any?) -> Any?, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        onResult(false, false)
    }
}

/** The image dialog's buttons (kind 3): Show (allowed once) and Always (allowed for the tab from now on). */
class ImageDialogConfirm(@JvmField val onResult: (Any?, Any?) -> Any?, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TerminalScreenCalls.imageDialogButtons({ onResult(true, false) }, { onResult(true, true) }, composer, 0)
    }
}

/**
 * The screen's dialog texts by kind: 2 the image dialog's (which protocol the program sent the image by),
 * 0 the action dialog's title (the pending action's tab), 1 the info dialog's text.
 */
class DialogText(@JvmField val value: Any?, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind.toInt()) {
            2 -> TerminalScreenCalls.imageDialogText((value as org.talrelix.terminal.InlineImageRequest).protocol.name, composer, 0)
            0 -> showIn(composer) { TerminalScreenViews.plainText((value as SessionAction).session.name) }
            1 -> showIn(composer) { TerminalScreenViews.plainText((value as InfoRequest).text) }
            else -> throw IllegalStateException("DialogText kind $kind")
        }
    }
}

/** InlineImageDialog's restart block (kind 20): the same call again with the caller's flags. */
class ImageDialogRestart(
    @JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val imageState: InlineImageState, @JvmField val onResult: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        InlineImageDialog(imageState, onResult, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** The inline-image dialog's title. */
@JvmField
val inlineImageTitle: ComposableLambda = composableLambdaInstance(-1410470553, false, TerminalPaneParts.IMAGE_DIALOG_TITLE)

/**
 * material3's AlertDialog as the pane's image dialog and the screen's dialogs call it (onDismissRequest, confirmButton,
 * modifier, dismissButton, icon, title, text, shape, four colours, properties): the button, title and text slots
 * given, the rest material3's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun AlertDialog(
    onDismissRequest: () -> Unit, confirmButton: ComposableLambda, modifier: Modifier?, dismissButton: Any?, icon: Any?,
    title: ComposableLambda?, text: ComposableLambda?, shape: Any?, containerColor: Long, iconContentColor: Long,
    titleContentColor: Long, textContentColor: Long, properties: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    TerminalScreenCalls.alertDialog(onDismissRequest, confirmButton, dismissButton as ComposableLambda?, title, text, composer, 0)
}

/**
 * The pane's terminal content under the name TerminalPane builds it by: the first commit's
 * [TerminalContentLambda] (the same 36 fields in the same order); the pane's maps are wrapped as the
 * content's observed maps and its two blocks as producers.
 */
fun TerminalPaneContent(
    session: CommandSession, background: Long, opacity: Float, padding: Int, fontSize: Int, showCursor: Boolean, focused: Boolean,
    blinkCursor: Boolean, cursorStyle: Int, hasSelection: Boolean, scaleWithFontSize: Boolean, pressFeedback: Boolean,
    typeface: android.graphics.Typeface, mode: org.talrelix.terminal.AmbiwidthMode, foreground: Long, focusHandle: FocusHandle,
    onFocus: () -> Unit, view: View, keyboardController: SoftwareKeyboardController?, manager: org.talrelix.terminal.ModifierManager,
    selectionControllers: SnapshotStateMap<Any?, Any?>, viewModel: TerminalViewModel, context: Context, copyLabel: String, pasteLabel: String,
    composeControllers: SnapshotStateMap<Any?, Any?>, selectionGestures: Boolean, gestureCallback: org.talrelix.terminal.TerminalGestureCallback?,
    longPressPaste: (() -> Unit)?, paste: () -> Unit, gestureConfig: GestureConfig, vibrate: Boolean, mouseModeState: State<*>,
    alternateScreenState: State<*>, selectionState: MutableState<Any?>, composeState: MutableState<Any?>,
): TerminalContentLambda = TerminalContentLambda(
    session, background, opacity, padding, fontSize, showCursor, focused, blinkCursor, cursorStyle, hasSelection, scaleWithFontSize,
    pressFeedback, typeface, mode, foreground, focusHandle, producer(onFocus), view, keyboardController, manager,
    MapHolder(selectionControllers), viewModel, context, copyLabel, pasteLabel, MapHolder(composeControllers), selectionGestures,
    gestureCallback, longPressPaste?.let { producer(it) }, producer(paste), gestureConfig, vibrate, mouseModeState,
    alternateScreenState, selectionState, composeState,
)

private fun producer(block: () -> Unit): ValueProducer = object : ValueProducer {
    override fun produce(): Any? {
        block()
        return Unit
    }
}

/** TerminalPane's restart block: the same call again with the caller's three change masks. */
class TerminalPaneRestart(
    val viewModel: TerminalViewModel, val session: CommandSession, val isVisible: Boolean, val isFocused: Boolean, val onFocus: () -> Unit,
    val theme: TerminalTheme, val boldAsBright: Boolean, val backgroundOpacity: Float, val scrollback: Int, val fontSize: Int,
    val typeface: android.graphics.Typeface, val mode: org.talrelix.terminal.AmbiwidthMode, val keyboardAlwaysShown: Boolean,
    val selectionGestures: Boolean, val keyboardToken: Int, val showScrollbar: Boolean, val mouseModeHint: Boolean,
    val scrollGestures: Boolean, val gesturesEnabled: Boolean, val onGestureStart: () -> Unit, val pasteOnLongPress: Boolean,
    val gestureConfig: GestureConfig, val vibrate: Boolean, val manager: org.talrelix.terminal.ModifierManager, val composeMode: Boolean,
    val hostId: String, val copyLabel: String, val pasteLabel: String, val focusHandles: SnapshotStateMap<Any?, Any?>, val selectionControllers: SnapshotStateMap<Any?, Any?>,
    val composeControllers: SnapshotStateMap<Any?, Any?>, val changed: Int, val changed1: Int, val changed2: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TerminalPane(
            viewModel, session, isVisible, isFocused, onFocus, theme, boldAsBright, backgroundOpacity, scrollback, fontSize, typeface,
            mode, keyboardAlwaysShown, selectionGestures, keyboardToken, showScrollbar, mouseModeHint, scrollGestures, gesturesEnabled,
            onGestureStart, pasteOnLongPress, gestureConfig, vibrate, manager, composeMode, hostId, copyLabel, pasteLabel, focusHandles,
            selectionControllers, composeControllers, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1),
            AnimationDefaults.updateChangedFlags(changed1), AnimationDefaults.updateChangedFlags(changed2),
        )
        return Unit
    }
}

/**
 * The composite key hash step of an inlined layout as Compose's Updater.set runs it: the hash remembered
 * and applied to the node when inserting or when it differs from the one remembered.
 */
fun setCompositeKeyHashIfChanged(hash: Int, composer: Composer, setter: (Any?, Any?) -> Any?, sameComposer: Composer) {
    if (composer.inserting || composer.rememberedValue() != hash) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(hash, setter as Any.(Int) -> Unit)
    }
}
