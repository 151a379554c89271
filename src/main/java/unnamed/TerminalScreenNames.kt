package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.talrelix.terminal.SelectionController

// The names the first commit's terminal screen (TerminalScreenUtils.kt's TerminalScreen and its
// dialogs) uses that no other file holds; each is written from the lines of that file that build,
// read or call it.

/** Runs [content] in the composition of the caller that holds [composer] (a composable called from plain code). */
@Suppress("UNCHECKED_CAST")
fun showIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A fixed composable text (a dialog's title) under Compose's lambda key [key]. */
private fun titleLambda(key: Int, text: String): ComposableLambda =
    composableLambdaInstance(key, false, TerminalScreenViews.label(text))

// ---- The desktop connection dialog (ConnectionParamsDialog) ----

/**
 * A remote desktop the terminal screen offers to open for its tab (the screen's `ConnectionParams`; main's
 * [ConnectionParams] is a connection target of another shape): the VNC server at [host]:[port], signed in as
 * [user] with the password [note], shown as [label]; [flag] reaches it through the tab's SSH session.
 */
class DesktopParams(
    @JvmField val host: String, @JvmField val port: Int, @JvmField val user: String?, @JvmField val label: String?,
    @JvmField val flag: Boolean, @JvmField val note: String,
)

/** What the desktop dialog's Connect hands on: the port, user, name, tunnel flag and password as edited. */
fun interface ParamsConfirmCallback {
    fun confirm(port: Int, user: String, label: String, flag: Boolean, note: String)
}

/**
 * The desktop dialog's confirm (kind 7: the Connect button, enabled while the port is a number from 1 to
 * 65535; a press hands the fields to the callback) and its text (kind 8: the host and the fields).
 */
class ParamsDialogContent(
    @JvmField val kind: Byte, @JvmField val noteState: MutableState<Any?>, @JvmField val target: Any?,
    @JvmField val portState: MutableState<Any?>, @JvmField val userState: MutableState<Any?>,
    @JvmField val labelState: MutableState<Any?>, @JvmField val flagState: MutableState<Any?>,
    @JvmField val validState: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind.toInt()) {
            7 -> {
                val port = (portState.value as String).trim().toIntOrNull()
                val valid = port != null && port in 1..65535
                validState.value = valid
                showIn(composer) {
                    TerminalScreenViews.textButton(TerminalScreenViews.CONNECT, valid) {
                        (target as ParamsConfirmCallback).confirm(
                            port!!, userState.value as String, labelState.value as String, flagState.value as Boolean, noteState.value as String,
                        )
                    }
                }
            }
            8 -> showIn(composer) {
                TerminalScreenViews.desktopFields(target as String, portState, userState, labelState, flagState, noteState, validState)
            }
            else -> throw IllegalStateException("ParamsDialogContent kind $kind")
        }
    }
}

/** The desktop dialog's title. */
@JvmField
val connectionParamsTitle: ComposableLambda = titleLambda(-1311790425, "Open desktop")

/** ConnectionParamsDialog's restart block: the same call again with the caller's flags. */
class ParamsDialogRestart(
    @JvmField val host: String, @JvmField val port: Int, @JvmField val user: String?, @JvmField val label: String?,
    @JvmField val flag: Boolean, @JvmField val note: String, @JvmField val onConfirm: ParamsConfirmCallback,
    @JvmField val onDismiss: () -> Unit, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        ConnectionParamsDialog(host, port, user, label, flag, note, onConfirm, onDismiss, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The desktop dialog's Connect (the screen's `ParamsConfirm`): the dialog closes and the desktop [params]
 * names opens through [onConnect] (host, port, password, user, the tab's SSH session when tunnelled, the
 * tab's profile, the name).
 */
class ParamsConfirm(
    @JvmField val viewModel: TerminalViewModel, @JvmField val params: DesktopParams, @JvmField val onConnect: HostConnectCallback,
    @JvmField val pendingParams: MutableState<Any?>,
) : ParamsConfirmCallback {
    override fun confirm(port: Int, user: String, label: String, flag: Boolean, note: String) {
        pendingParams.value = null
        val tab = viewModel.sessionsFlow.value.getOrNull(viewModel.currentIndex.value)
        onConnect.invoke(
            params.host, port, note.ifEmpty { null }, user.ifEmpty { null }, if (flag) tab?.sessionId else null, tab?.profileId,
            label.ifEmpty { params.host + ":" + port },
        )
    }
}

/** The screen's desktop connect callback (host, port, password, user, SSH session, profile, name). */
typealias HostConnectCallback = SevenArgFunction

/**
 * The key bar's desktop button on an SSH tab (kind 16): the desktop dialog opens for a VNC server on the
 * tab's host, reached through its session (the first display's port, 5901; the profile's user and label).
 */
class RemoteUploadAction(
    @JvmField val scope: CoroutineScope, @JvmField val viewModel: TerminalViewModel, @JvmField val onConnect: HostConnectCallback,
    @JvmField val pendingParams: MutableState<Any?>, @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        val tab = viewModel.sessionsFlow.value.getOrNull(viewModel.currentIndex.value) ?: return
        scope.launch {
            val profile = viewModel.profileRepository.findProfile(tab.profileId)
            pendingParams.value = DesktopParams("localhost", 5901, profile?.username, profile?.label ?: tab.name, true, "")
        }
    }
}

/**
 * The key bar's desktop button on a local tab (over a PRoot guest): the guest's desktop is started (the
 * first one installed; [busy] while it starts) and opened through [onConnect] under [label]; where none
 * starts, the view model's toast says so.
 */
class LocalUploadAction(
    @JvmField val scope: CoroutineScope, @JvmField val busy: MutableState<Any?>, @JvmField val viewModel: TerminalViewModel,
    @JvmField val onConnect: HostConnectCallback, @JvmField val context: Context, @JvmField val label: String,
) : () -> Unit {
    override fun invoke() {
        if (busy.value == true) return
        busy.value = true
        scope.launch {
            try {
                val port = viewModel.startLocalDesktop()
                if (port == null) {
                    viewModel.toastMessage.value = context.getString(R.string.terminal_no_desktop)
                } else {
                    onConnect.invoke("127.0.0.1", port, null, null, null, null, label)
                }
            } finally {
                busy.value = false
            }
        }
    }
}

// ---- The info dialog ----

/** A text the terminal's view model shows in the info dialog ([TerminalViewModel.infoRequest]). */
class InfoRequest(@JvmField val text: String)

/** The info dialog's title. */
@JvmField
val infoDialogTitle: ComposableLambda = titleLambda(-1852003914, "Session info")

// ---- The session action dialog ----

/** The tab a pending options-sheet action ([TerminalViewModel.pendingAction]) is for. */
val SessionAction.sessionId: String get() = session.id

/** The action dialog's confirm (kind 1): the text typed and the option ticked, handed to [onConfirm]. */
class ActionConfirm(
    @JvmField val onConfirm: (Any?, Any?) -> Any?, @JvmField val inputState: MutableState<Any?>, @JvmField val optionState: MutableState<Any?>,
    @JvmField val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        showIn(composer) { TerminalScreenViews.textButton(TerminalScreenViews.OK, true) { onConfirm(inputState.value, optionState.value) } }
    }
}

/** SessionActionDialog's restart block: the same call again with the caller's flags. */
class ActionDialogRestart(
    @JvmField val action: SessionAction, @JvmField val onDismiss: () -> Unit, @JvmField val onConfirm: (Any?, Any?) -> Any?,
    @JvmField val onSecondary: () -> Unit, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        SessionActionDialog(action, onDismiss, onConfirm, onSecondary, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The screen's effect keyed on the system's dark theme: the view model told whether the system is dark
 * ([TerminalViewModel.systemDark]).
 */
class DarkThemeEffect(@JvmField val viewModel: TerminalViewModel, @JvmField val dark: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.systemDark.value = dark
        return Unit
    }
}

// ---- The gestures ----

/** A custom set of terminal gestures (the settings' gesture actions, by gesture name). */
class CustomGestureSettings(@JvmField val actions: Map<String, String>)

/** No gestures at all. */
@JvmField
val DisabledGestures = GestureConfig("none", null)

/** The basic gestures only (tap, long press, scroll). */
@JvmField
val BasicGestures = GestureConfig("basic", null)

/** The custom gesture set [settings]. */
fun CustomGestures(settings: CustomGestureSettings): GestureConfig = GestureConfig("custom", settings)

/** The default gesture set. */
fun defaultGestureConfig(): GestureConfig = GestureConfig("default", null)

// ---- The font ----

/** Where the app's own terminal font would be, among its assets. */
const val TERMINAL_FONT_ASSET = "fonts/terminal.ttf"

/** The terminal font the app bundles ([TERMINAL_FONT_ASSET]); null when it has none. */
fun loadTerminalFont(context: Context): Typeface? = runCatching { Typeface.createFromAsset(context.assets, TERMINAL_FONT_ASSET) }.getOrNull()

// ---- The screen's effects ----

/**
 * Keyed on whether the screen shows, a hardware keyboard and the always-shown setting: a shown screen with
 * a tab and no hardware keyboard, the setting on, shows the soft keyboard; a hidden screen hides it.
 */
class KeyboardEffect(
    @JvmField val view: View, @JvmField val isVisible: Boolean, @JvmField val hasHardwareKeyboard: Boolean,
    @JvmField val keyboardAlwaysShown: Boolean, @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val sessions: State<*>, @JvmField val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (!isVisible) {
            keyboardController?.hide()
        } else if (keyboardAlwaysShown && !hasHardwareKeyboard && (sessions.value as List<*>).isNotEmpty()) {
            keyboardController?.show()
        }
        return Unit
    }
}

/**
 * The soft keyboard's insets watch: when the keyboard asked for ([keyboardRequested]) is not up a moment
 * after the last change ([imeTime]), it is asked for again through the view; a keyboard that went down by
 * itself clears the request. Each new request bumps [token] so the panes take the focus again.
 */
class KeyboardInsetsHandler(
    @JvmField val isVisible: Boolean, @JvmField val hasHardwareKeyboard: Boolean, @JvmField val view: View,
    @JvmField val keyboardRequested: MutableState<Any?>, @JvmField val token: MutableIntState,
    @JvmField val imeTime: State<*>, @JvmField val imeVisible: State<*>,
) : (Any?) -> Any? {
    override fun invoke(requested: Any?): Any? {
        if (!isVisible || hasHardwareKeyboard) return Unit
        if (requested == true && imeVisible.value != true) {
            keyboardRequested.value = true
            token.intValue += 1
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        } else if (requested == false) {
            keyboardRequested.value = false
        }
        return Unit
    }
}

/**
 * Runs [handler] with whether the soft keyboard is wanted ([visible] and no hardware keyboard) each time
 * one of them changes (a LaunchedEffect keyed on both).
 */
@Suppress("UNUSED_PARAMETER")
fun KeyboardInsetsEffect(visible: Boolean, hardwareKeyboard: Boolean, key: Any?, handler: (Any?) -> Any?, composer: Composer, changed: Int) {
    TerminalScreenCalls.LaunchedEffectTriple(visible, hardwareKeyboard, key, { _: Any?, _: Any? ->
        handler(visible && !hardwareKeyboard)
        Unit
    }, composer)
}

/**
 * The screen's arguments handed to the view model when they change: kind 0 a connection profile's id
 * opens its tab ([TerminalViewModel.openProfile]), kind 1 a connection URI ([TerminalViewModel.openUri]).
 */
class ArgumentEffect(@JvmField val kind: Byte, @JvmField val completion: Any?, @JvmField val viewModel: TerminalViewModel, @JvmField val argument: String?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val value = argument ?: return Unit
        when (kind.toInt()) {
            0 -> viewModel.openProfile(value)
            1 -> viewModel.openUri(value)
            else -> throw IllegalStateException("ArgumentEffect kind $kind")
        }
        return Unit
    }
}

/** The screen's effect kind 19 (keyed on the view model's new-session request): the request answered by [onNewSession], then cleared. */
fun EffectBlock(onNewSession: () -> Unit, viewModel: TerminalViewModel, request: State<*>, completion: Any?, kind: Byte): (Any?, Any?) -> Any? =
    { _: Any?, _: Any? ->
        if (request.value == true) {
            viewModel.immersiveMode.value = false
            onNewSession()
        }
        Unit
    }

/** The screen's effect kind 20 (keyed on its command): [command] run in a new local tab titled [title] ([TerminalViewModel.runCommand]). */
fun EffectBlock(kind: Byte, completion: Any?, viewModel: TerminalViewModel, title: String?, command: String?): (Any?, Any?) -> Any? =
    { _: Any?, _: Any? ->
        if (command != null) viewModel.runCommand(command, title)
        Unit
    }

/** The screen's dark-theme effect (`FlagEffect(viewModel, dark, null)`), under the name it builds it by. */
@Suppress("UNUSED_PARAMETER")
fun FlagEffect(viewModel: TerminalViewModel, dark: Boolean, completion: Any?): (Any?, Any?) -> Any? = DarkThemeEffect(viewModel, dark)

/**
 * The screen's activity results by kind: 20 a file picked to send ([TerminalViewModel.importFile], then
 * [onDone]); 21 a document picked for the scan target ([TerminalViewModel.importFile] into the tab).
 */
fun PairCallback(viewModel: TerminalViewModel, onDone: () -> Unit, kind: Byte): (Any?) -> Any? = { uri: Any? ->
    if (uri is android.net.Uri) {
        viewModel.importFile(uri)
        onDone()
    }
    Unit
}

fun PairCallback(viewModel: TerminalViewModel, target: MutableState<Any?>, kind: Byte): (Any?) -> Any? = { uri: Any? ->
    target.value = null
    if (uri is android.net.Uri) viewModel.importFile(uri)
    Unit
}

/**
 * The screen's pane state kept while its tab shows: the view model told which tab is active and whether it
 * is fullscreen, has a selection or a soft keyboard ([TerminalViewModel.activePane]); cleared when it goes.
 */
class PaneStateDisposable(
    @JvmField val session: CommandSession, @JvmField val viewModel: TerminalViewModel, @JvmField val fullscreenUpdated: State<*>,
    @JvmField val fullscreenState: MutableState<Any?>, @JvmField val selectionActive: State<*>, @JvmField val softKeyboard: State<*>,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        viewModel.activePane.value = session.id
        return object : DisposableEffectResult {
            override fun dispose() {
                if (viewModel.activePane.value == session.id) viewModel.activePane.value = null
            }
        }
    }
}

/** Keyed on whether the tab has a selection: the host told ([onSelectionChange]), the selection's text when there is one. */
class SelectionEffect(
    @JvmField val onSelectionChange: (Any?) -> Any?, @JvmField val selectionActive: Boolean,
    @JvmField val controller: SelectionController?, @JvmField val session: CommandSession, @JvmField val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onSelectionChange(selectionActive)
        return Unit
    }
}

/** The flags the screen computes for its panes out of its change masks (kept, never read). */
fun rememberPaneFlags(dirty0: Int, dirty2: Int, dirty3: Int, shifted: Int, immersive: Int, shifted2: Int): Int =
    dirty0 or dirty2 or dirty3 or shifted or immersive or shifted2

/** The key bar's defaults the screen reads. */
object KeyBarDefaults {
    /** The default rows: the first commit's two rows of built-in keys. */
    @JvmField
    val data = ConfigHolder2(listOf(KeyItem.ROW1_KEYS.map { KeyItemEntry(it) }, KeyItem.ROW2_KEYS.map { KeyItemEntry(it) }))
}

/** The key bar's Ctrl and Alt keys (function references to the view model's): kind 6 Ctrl, 7 Alt. */
typealias KeyActionReference = () -> Unit

fun KeyReference(viewModel: TerminalViewModel, kind: Byte): KeyActionReference = when (kind.toInt()) {
    6 -> { { viewModel.toggleCtrl() } }
    7 -> { { viewModel.toggleAlt() } }
    else -> throw IllegalStateException("KeyReference kind $kind")
}

/** The exit-fullscreen button's content (kind 17): the exit icon. */
class FabContent(@JvmField val fullscreenState: MutableState<Any?>, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        showIn(composer) { TerminalScreenViews.exitFullscreenIcon() }
    }
}

/** The notes panel: a text kept per tab, typed into the tab by Send. */
@Suppress("UNUSED_PARAMETER")
fun SessionNoteDialog(changed: Int, composer: Composer, onSend: () -> Unit, onClose: () -> Unit, onChange: (Any?) -> Any?, text: String) {
    showIn(composer) { TerminalScreenViews.notes(text, onChange, onSend, onClose) }
}

/**
 * The attach chooser's pick (the screen's `SourceChooserSelect`): "file" a file to send (the import
 * launcher), "camera" a picture (the camera, asked for its permission first), "document" a document to
 * scan into the tab (the document launcher); the chooser closes first.
 */
class SourceChooserSelect(
    @JvmField val importLauncher: Any?, @JvmField val showChooser: MutableState<Any?>, @JvmField val context: Context,
    @JvmField val scanner: ScanLauncherState, @JvmField val pictureLauncher: Any?, @JvmField val permissionLauncher: Any?,
    @JvmField val cameraMissingText: String, @JvmField val documentLauncher: Any?, @JvmField val scanTarget: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? {
        showChooser.value = false
        when (source) {
            "file" -> (importLauncher as ActivityResultLauncher<Any?>).launch(arrayOf("*/*"))
            "camera" -> launchCameraScan(context, scanner, pictureLauncher as ActivityResultLauncher<Any?>, permissionLauncher as ActivityResultLauncher<Any?>, cameraMissingText, null)
            "document" -> {
                scanTarget.value = source
                (documentLauncher as ActivityResultLauncher<Any?>).launch(arrayOf("application/pdf", "image/*"))
            }
        }
        return Unit
    }
}

/** The attach chooser: a dialog with the three sources ([SourceChooserSelect]'s names). */
@Suppress("UNUSED_PARAMETER")
fun ImageSourceChooser(changed: Int, composer: Composer, onDismiss: () -> Unit, onSelect: (Any?) -> Any?) {
    showIn(composer) { TerminalScreenViews.sourceChooser(onDismiss, onSelect) }
}

// ---- The interactive prompt ----

/** A prompt's two optional extra answers: labels of the primary and secondary buttons, when offered. */
class PromptDetails2(@JvmField val primary: String?, @JvmField val secondary: String?)

/**
 * A question the terminal's view model puts to the user ([TerminalViewModel.pendingPrompt]): about [name], one
 * of [options] (or a typed answer, [defaultValue] offered), with optional extra answers ([details]) and a [hint];
 * the user's answer (null: cancelled) completes [answer].
 */
class InteractivePrompt(
    @JvmField val name: String, @JvmField val options: List<String>, @JvmField val defaultValue: String?,
    @JvmField val details: PromptDetails2, @JvmField val hint: String?,
) {
    @JvmField
    val answer = kotlinx.coroutines.CompletableDeferred<String?>()
}

/** The prompt's answers: kind 0 the typed or picked answer accepted, 1 an option picked ([TerminalViewModel.answerPrompt]). */
class PromptAction(@JvmField val viewModel: TerminalViewModel, @JvmField val prompt: InteractivePrompt, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(answer: Any?): Any? {
        viewModel.answerPrompt(prompt, answer as String?)
        return Unit
    }
}

/** The prompt's primary and secondary answers (kind 0), handed to the view model ([TerminalViewModel.answerPromptExtra]). */
class ViewModelSuspendCallback(@JvmField val viewModel: TerminalViewModel, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(primary: Any?, answer: Any?): Any? {
        viewModel.answerPromptExtra(primary == true, answer as String?)
        return Unit
    }
}

/** The prompt dialog's icon. */
@JvmField
val promptDialogIcon: ComposableLambda = composableLambdaInstance(-1146262006, false, TerminalScreenViews.PROMPT_ICON)

/** The prompt dialog: the question, its options or an answer field, and its buttons. */
@Suppress("UNUSED_PARAMETER")
fun PromptDialog(
    title: String, options: List<String>, defaultValue: String?, confirmLabel: String, onAccept: (Any?) -> Any?, onSelect: (Any?) -> Any?,
    onCancel: () -> Unit, modifier: Any?, shape: Any?, colors: Any?, hasPrimary: Boolean, hasSecondary: Boolean, primaryLabel: String,
    secondaryLabel: String, onEdit: (Any?) -> Any?, onSubmit: (Any?, Any?) -> Any?, hint: String?, extraLabel: String, onExtra: () -> Unit,
    cancelLabel: String, icon: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) {
    showIn(composer) {
        TerminalScreenViews.promptDialog(
            title, options, defaultValue, confirmLabel, onAccept, onSelect, onCancel, hasPrimary, hasSecondary, primaryLabel, secondaryLabel,
            onEdit, onSubmit, hint, extraLabel, onExtra, cancelLabel, icon,
        )
    }
}

// ---- The security key prompt ----

/** A question about the security key an operation waits on ([TerminalViewModel.keyPrompt]). */
sealed class KeyPrompt {
    abstract fun message(): String
}

/** A plain message (insert or present the key). */
class KeyPromptMessage(@JvmField val text: String) : KeyPrompt() {
    override fun message() = text
}

/** The key's PIN asked for, [attemptsLeft] tries left when known. */
class KeyPromptPin(@JvmField val text: String, @JvmField val attemptsLeft: Int?) : KeyPrompt() {
    override fun message() = text
}

/** Touch the key, reached over [transport]. */
class KeyPromptTouch(@JvmField val transport: KeyTransport, @JvmField val text: String) : KeyPrompt() {
    override fun message() = text
}

/** The operation failed: [error], the key's status [code]. */
class KeyPromptError(@JvmField val error: String, @JvmField val code: Int) : KeyPrompt() {
    override fun message() = error
}

/** How the security key is reached. */
enum class KeyTransport { USB, NFC }

/** What the security key dialog shows. */
sealed class KeyDialogState

class KeyMessageState(@JvmField val message: String) : KeyDialogState()

class KeyPinState(@JvmField val message: String, @JvmField val attemptsLeft: Int?) : KeyDialogState()

class KeyTouchState(@JvmField val transport: KeyTransport, @JvmField val message: String) : KeyDialogState()

class KeyErrorState(@JvmField val error: String, @JvmField val code: Int, @JvmField val detail: String?, @JvmField val prompt: KeyPrompt) : KeyDialogState()

/** The security key dialog: the state's message (with the PIN tries left, the transport or the error code); OK dismisses. */
@Suppress("UNUSED_PARAMETER")
fun SecurityKeyDialog(state: KeyDialogState, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val text = when (state) {
        is KeyMessageState -> state.message
        is KeyPinState -> state.message + (state.attemptsLeft?.let { " ($it tries left)" } ?: "")
        is KeyTouchState -> state.message + " (" + state.transport.name + ")"
        is KeyErrorState -> state.error + " (" + state.code + ")"
    }
    showIn(composer) { TerminalScreenViews.messageDialog("Security key", text, onDismiss) }
}

// ---- The tab bar ----

/**
 * The tab bar's content: a tab per session, in the view model's tab order, with its title (its number
 * first when [tabNumbers]), its colour, the current one selected. A tap selects a tab; a long press opens
 * its options sheet ([tabMenuState] holds the tab's id; the first commit's [SessionOptionsSheet]), whose
 * rename item opens the rename dialog ([renameTarget], the tab's id and its session's name on the server).
 */
class TabBarContent(
    @JvmField val manyTabs: Boolean, @JvmField val selectedIndex: Int, @JvmField val colors: Map<*, *>, @JvmField val layoutMode: LayoutMode,
    @JvmField val viewModel: TerminalViewModel, @JvmField val tabNumbers: Boolean, @JvmField val context: Context,
    @JvmField val compactTabs: Boolean, @JvmField val fullscreenState: MutableState<Any?>, @JvmField val sessionsState: State<*>,
    @JvmField val isWideScreen: Boolean, @JvmField val tabMenuState: MutableState<Any?>, @JvmField val tabScrollState: State<*>,
    @JvmField val renameTarget: MutableState<Any?>, @JvmField val tabOrderState: State<*>, @JvmField val indexState: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        showIn(composer) { tabBarContent(this) }
    }
}

@Composable
private fun tabBarContent(content: TabBarContent) {
    @Suppress("UNCHECKED_CAST")
    val sessions = content.sessionsState.value as List<CommandSession>
    val order = content.tabOrderState.value as List<*>
    val tabs = order.mapNotNull { id -> sessions.firstOrNull { it.id == id } }.ifEmpty { sessions }
    val viewModel = content.viewModel
    TerminalScreenViews.tabBar(
        tabs.map { tab ->
            val number = sessions.indexOf(tab) + 1
            TerminalScreenViews.TabItem(tab.id, if (content.tabNumbers) "$number: ${tab.name}" else tab.name, (content.colors[tab.name] as ColorValue?)?.value)
        },
        tabs.indexOf(sessions.getOrNull(content.selectedIndex)), content.manyTabs, content.compactTabs, content.tabMenuState,
        { id -> viewModel.selectTab(sessions.indexOfFirst { it.id == id }) },
    )
    val target = sessions.firstOrNull { it.id == content.tabMenuState.value } ?: return
    val opening = viewModel.fullscreenFlow.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    SessionOptionsSheet(
        viewModel, target, sessions.indexOf(target), sessions, sessions.getOrNull(content.selectedIndex)?.id ?: target.id, content.layoutMode,
        content.isWideScreen, true, StateAction(content.tabMenuState, 11.toByte()) as () -> Unit, RenameOpener(content.renameTarget), opening,
        currentComposer, 0,
    )
}

/** The options sheet's rename item's action: the rename dialog opened ([renameTarget]) over the tab and its session's name. */
class RenameOpener(@JvmField val renameTarget: MutableState<Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(tab: Any?, name: Any?): Any? {
        renameTarget.value = (tab as CommandSession).id to name as String
        return Unit
    }
}

/**
 * The key bar's selection toolbar (kind 13): the first commit's [TerminalSelectionUtils.SelectionToolbar] over the
 * tab's selection; its text (the pasted clipboard) and its actions (the custom keys, each a [ComposeContent]) go
 * to the tab, the text bracketed while the program asked for it.
 */
class SelectionToolbar(
    @JvmField val config: KeyBarConfig, @JvmField val customKeys: List<*>, @JvmField val controller: SelectionController,
    @JvmField val session: CommandSession, @JvmField val inputHint: State<*>, @JvmField val bracketedPaste: State<*>, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val send = ResultCallback3 { text ->
            session.sendBytes.invoke(bracketedPasteText(text.toString(), bracketedPaste.value == true).toByteArray(Charsets.UTF_8))
            Unit
        }
        val sendAction = ResultCallback3 { action ->
            session.sendBytes.invoke((action as ComposeContent).value.toByteArray(Charsets.UTF_8))
            Unit
        }
        TerminalSelectionUtils.SelectionToolbar(
            controller, inputHint.value as String?, bracketedPaste.value == true, send, customKeys, sendAction, composer as Composer, 0,
        )
        return Unit
    }
}

/** TerminalScreen's restart block: the same call again with the caller's flags. */
class TerminalScreenRestart(
    val hostId: String?, val connectionUri: String?, val commandText: String?, val commandTitle: String?, val isVisible: Boolean,
    val modifier: Modifier, val fontSize: Int, val scrollback: Int, val fontPath: String?, val keyBarConfig: KeyBarConfig,
    val keyBarMode: KeyBarMode?, val keyBarStyle: KeyBarStyle?, val vibrateOnKey: Boolean, val keyBarLayout: KeyBarLayout?,
    val keyBarSize: KeyBarSize?, val buttonCorner: ButtonCorner?, val onButtonMoved: (Any?) -> Any?, val barHeight: Int,
    val compactTabs: Boolean, val tabNumbers: Boolean, val keepScreenOn: Boolean, val keyboardAlwaysShown: Boolean,
    val selectionGestures: Boolean, val mouseModeHint: Boolean, val scrollGestures: Boolean, val vibrate: Boolean,
    val basicGestures: Boolean, val onBasicGesturesToggle: () -> Unit, val disableGestures: Boolean, val onGesturesToggle: () -> Unit,
    val customGestures: CustomGestureSettings?, val pasteOnLongPress: Boolean, val showScrollbar: Boolean, val showTabBar: Boolean,
    val onWindowInsets: (Any?) -> Any?, val onNewSession: () -> Unit, val onConnect: HostConnectCallback,
    val onSelectionChange: (Any?) -> Any?, val onGesturesAvailable: (Any?) -> Any?, val onTransparencyChange: (Any?) -> Any?,
    val onStatusBarColor: (Any?) -> Any?, val onCtrlToggle: (Any?) -> Any?, val onKeyBarAction: (Any?) -> Any?, val customKeys: List<*>,
    val onCustomKey: (Any?) -> Any?, val onEditKeys: () -> Unit, val onImportDone: () -> Unit, val viewModel: TerminalViewModel?,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        TerminalScreen(
            hostId, connectionUri, commandText, commandTitle, isVisible, modifier, fontSize, scrollback, fontPath, keyBarConfig, keyBarMode,
            keyBarStyle, vibrateOnKey, keyBarLayout, keyBarSize, buttonCorner, onButtonMoved, barHeight, compactTabs, tabNumbers,
            keepScreenOn, keyboardAlwaysShown, selectionGestures, mouseModeHint, scrollGestures, vibrate, basicGestures,
            onBasicGesturesToggle, disableGestures, onGesturesToggle, customGestures, pasteOnLongPress, showScrollbar, showTabBar,
            onWindowInsets, onNewSession, onConnect, onSelectionChange, onGesturesAvailable, onTransparencyChange, onStatusBarColor,
            onCtrlToggle, onKeyBarAction, customKeys, onCustomKey, onEditKeys, onImportDone, viewModel, composer,
            AnimationDefaults.updateChangedFlags(changed or 1),
        )
    }
}

/** The info dialog's Copy (SharedBlock kind 14): the info's text put on the clipboard. */
fun copyInfo(context: Context, request: InfoRequest) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("info", request.text))
    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
}
