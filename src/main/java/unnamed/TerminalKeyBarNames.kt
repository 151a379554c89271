package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.talrelix.terminal.SelectionController

// The names the first commit's terminal screen (TerminalScreenUtils.kt's TerminalScreen) gives the
// key bar under the terminal and its settings: the toolbar is [ExtraKeys.ExtraKeysBar] (the same 50
// parameters in the same order, the same seven change/default ints), its rows [ConfigHolder2], its
// style, layout and size the enums that toolbar takes in those places.

typealias KeyBarConfig = ConfigHolder2
typealias KeyBarStyle = ListEvent
typealias KeyBarLayout = DetailEvent
typealias KeyBarSize = StateEvent

/** A no-argument callback as the toolbar takes it: itself when it is one already. */
private fun barProducer(action: (() -> Unit)?): ValueProducer? = when (action) {
    null -> null
    is ValueProducer -> action
    else -> object : ValueProducer {
        override fun invoke(): Any {
            action()
            return Unit
        }
    }
}

/** The terminal screen's key bar: [ExtraKeys.ExtraKeysBar], the pane's focus handle giving its requester. */
fun KeyBar(
    onSendBytes: (Any?) -> Any?,
    onSendText: (Any?, Any?) -> Any?,
    focus: FocusHandle,
    arrowKeys: Boolean,
    functionKeys: Boolean,
    modifierKeys: Boolean,
    navigationKeys: Boolean,
    gestureActive: Boolean,
    onGestureBegin: () -> Unit,
    onGestureEnd: () -> Unit,
    winActive: Boolean,
    onWin: (() -> Unit)?,
    bracketedPaste: Boolean,
    config: KeyBarConfig,
    style: KeyBarStyle?,
    vibrateOnKey: Boolean,
    layout: KeyBarLayout?,
    size: KeyBarSize?,
    height: Float,
    scale: Float,
    onHistoryUp: () -> Unit,
    onHistoryDown: () -> Unit,
    onUpload: (() -> Unit)?,
    uploading: Boolean,
    selectionController: SelectionController?,
    selectionActive: Boolean,
    inputHint: String?,
    onPaste: (Any?) -> Any?,
    ctrlActive: Boolean,
    onCtrl: (Any?) -> Any?,
    onKeyBarAction: (Any?) -> Any?,
    customKeys: List<*>,
    onCustomKey: (Any?) -> Any?,
    onEditKeys: () -> Unit,
    selectionToolbar: Any?,
    basicGestures: Boolean,
    onBasicGesturesToggle: () -> Unit,
    disableGestures: Boolean,
    onGesturesToggle: () -> Unit,
    composeActive: Boolean,
    onComposeToggle: () -> Unit,
    gesturesOn: Boolean,
    onHideBar: () -> Unit,
    onAttach: () -> Unit,
    onNotes: () -> Unit,
    onOpenFolder: (() -> Unit)?,
    onSaveFile: () -> Unit,
    onCloseSession: () -> Unit,
    onDialogVisibilityChange: ((Any?) -> Any?)?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    changed4: Int,
    defaults: Int,
    defaults1: Int,
) = ExtraKeys.ExtraKeysBar(
    onSendBytes, onSendText, focus.requester, arrowKeys, functionKeys, modifierKeys, navigationKeys, gestureActive,
    barProducer(onGestureBegin), barProducer(onGestureEnd), winActive, barProducer(onWin), bracketedPaste, config, style,
    vibrateOnKey, layout, size, height, scale, barProducer(onHistoryUp), barProducer(onHistoryDown), barProducer(onUpload),
    uploading, selectionController, selectionActive, inputHint, onPaste, ctrlActive, onCtrl, onKeyBarAction,
    customKeys, onCustomKey, barProducer(onEditKeys), selectionToolbar as ((Any?, Any?) -> Any?)?, basicGestures, barProducer(onBasicGesturesToggle),
    disableGestures, barProducer(onGesturesToggle), composeActive, barProducer(onComposeToggle), gesturesOn,
    barProducer(onHideBar), barProducer(onAttach), barProducer(onNotes), barProducer(onOpenFolder), barProducer(onSaveFile),
    barProducer(onCloseSession), onDialogVisibilityChange, modifier, composer, changed, changed1, changed2, changed3,
    changed4, defaults, defaults1,
)

/**
 * The screen's `SessionInput` (imported under that name; main's `SessionInput` object holds the Desktop page's
 * do-nothing callbacks): the key bar's input to the screen's current tab by kind: 0 a key's bytes (a ByteArray) sent to the host as
 * typed; 1 the bar's paste (the clipboard's text), sent bracketed while the program in the tab asked for
 * bracketed paste.
 */
class KeyBarInput(@JvmField val session: CommandSession, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind.toInt()) {
            0 -> session.sendBytes.invoke(input as ByteArray)
            1 -> session.sendBytes.invoke(
                bracketedPasteText(input.toString(), session.bracketedPasteFlow.value).toByteArray(Charsets.UTF_8),
            )
            else -> throw IllegalStateException("KeyBarInput kind $kind")
        }
        return Unit
    }
}
