package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.talrelix.terminal.KeyboardHandler
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalEmulatorImpl
import org.talrelix.terminal.TerminalNative

/**
 * One tab of the Terminal tab: its id, the session it shows, its profile and title, the emulator its output goes to,
 * and its profile's connection type ("SSH", "LOCAL", ...) and colour tag (1-based into the tab colours, 0 for none).
 * The terminal screen reads a tab under the name `TerminalSession`.
 */
class CommandSession(
    @JvmField val id: String,
    @JvmField val sessionId: String,
    @JvmField val profileId: String,
    name: String,
    @JvmField val emulator: TerminalEmulator,
    @JvmField val type: String = "SSH",
    @JvmField val colorIndex: Int = 0,
) {
    companion object {
        /** The terminal pane's change flags for a tab compared by identity. */
        const val stableFlags: Int = 8
    }

    /** The connection profile the tab's session belongs to ([profileId]). */
    @JvmField val connectionId: String = profileId

    private val nameState = androidx.compose.runtime.mutableStateOf(name)

    /** The tab's name, held as snapshot state: a renamed tab shows its new name in the tab bar at once. */
    var name: String
        get() = nameState.value
        set(value) {
            nameState.value = value
        }

    /** The session manager's session the tab's shell is attached to on its server (an SSH tab's), or null. */
    @JvmField var profileKey: String? = null

    /** The tab's title ([name]). */
    @JvmField val title: String? = name

    /** The terminal engine behind [emulator]: its screen and modes (alternate screen, cursor keys). */
    @JvmField val terminal: TerminalNative = (emulator as TerminalEmulatorImpl).terminal

    /** Whether the program in the tab has put the cursor keys in application mode, read live. */
    @JvmField val booleanState: State<Boolean> = object : State<Boolean> {
        override val value: Boolean get() = terminal.isCursorKeysApplication
    }

    private val mouseMode = MutableStateFlow(false)
    private val bracketedPaste = MutableStateFlow(false)
    private val alternateScreen = MutableStateFlow(false)
    private val promptDetector = TerminalPromptDetector2()

    /** Whether the program in the tab asked for mouse reports, as of the last output chunk. */
    @JvmField val mouseModeFlow: StateFlow<Boolean> = mouseMode.asStateFlow()

    /** Whether the program in the tab turned bracketed paste on, as of the last output chunk. */
    @JvmField val bracketedPasteFlow: StateFlow<Boolean> = bracketedPaste.asStateFlow()

    /** Whether the alternate screen shows, as of the last output chunk. */
    @JvmField val alternateScreenFlow: StateFlow<Boolean> = alternateScreen.asStateFlow()

    /** The sudo/doas password prompt line the tab's output ends on, null when none is pending. */
    @JvmField val promptFlow: StateFlow<Any?> = promptDetector.promptScope as StateFlow<Any?>

    /** The hint the terminal screen's key bar shows for what is typed: the password prompt line the program waits on ([promptFlow]). */
    @JvmField val inputHintFlow: StateFlow<Any?> = promptFlow

    /** Sends bytes (a ByteArray) to the host as typed input. */
    @JvmField val sendBytes: ResultCallback3 = ResultCallback3 { bytes ->
        (emulator as TerminalEmulatorImpl).sendKeyboardInput(bytes as ByteArray)
        Unit
    }

    /** The copy and open hooks the terminal pane sets for this tab. */
    @JvmField val clipboardHooks = ClipboardHooks()

    /** This tab's own terminal theme, over the app's default one; null for the default. */
    @JvmField var themeOverride: TerminalTheme? = null

    /** This tab's own background opacity (0..1), over the app's default one; null for the default. */
    @JvmField var opacityOverride: Float? = null

    /** The number the terminal pane's overlay shows over this tab (a size), null while none shows. */
    @JvmField val sizeOverlayFlow = MutableStateFlow<Any?>(null)

    /** The notice the terminal pane's banner shows over this tab ([BannerNotice]), null while none shows. */
    @JvmField val noticeFlow = MutableStateFlow<Any?>(null)

    /** The tab's key sender: what is typed on its pane, its soft keyboard or its toolbar goes to the host through it (one sticky Ctrl/Alt per tab). */
    @JvmField val keyboard = TerminalPaneParts.keyboardOf(emulator)

    /** The tab's emulator under the name the terminal pane's content reads it by. */
    @JvmField val vt: TerminalEmulator = emulator

    /** Drops the password prompt [promptFlow] holds (the prompt banner answered). */
    fun dismissPrompt() = promptDetector.reset()

    /** After each chunk of the host's output: refreshes the mode flows, then feeds the prompt detector. */
    fun onOutput(data: ByteArray, offset: Int, length: Int) {
        refreshModes()
        promptDetector.feed(if (offset == 0) data else data.copyOfRange(offset, offset + length), length)
    }

    /** Reads the engine's mouse, bracketed-paste and alternate-screen modes into their flows. */
    fun refreshModes() {
        synchronized(emulator) {
            mouseMode.value = terminal.mouseMode != TerminalNative.MOUSE_NONE
            bracketedPaste.value = terminal.isBracketedPaste
            alternateScreen.value = terminal.isAltScreenActive
        }
    }

    init {
        // The tab follows its emulator's output wherever the output loop runs (local PTY, SSH shell, serial link).
        (emulator as TerminalEmulatorImpl).setOutputObserver { data, offset, length -> onOutput(data, offset, length) }
        refreshModes()
    }
}
